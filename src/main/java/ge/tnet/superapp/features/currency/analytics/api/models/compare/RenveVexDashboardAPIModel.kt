/*
 * Models one dashboard block from the compare API as a sealed class. Each subtype carries its
 * items_type label and a list of a different item model. RenveVexDashboardAPIModelJsonAdapter
 * reads the label and picks the subtype to decode into.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.compare

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class RenveVexDashboardAPIModel(
    @Json(name = "items_type")
    open val type: DashboardResponseAPIType,
) {

    /**
     * Chosen for the dashboard_companies label.
     */
    @JsonClass(generateAdapter = true)
    data class DashboardCompaniesAPIModel(
        @Json(name = "items_type")
        override val type: DashboardResponseAPIType,
        val items: List<DashboardCompanyAPIModel>,
    ) : RenveVexDashboardAPIModel(type)

    /**
     * The national_bank label maps to this type, whose items are DashboardTalsaRenAPIModel.
     */
    @JsonClass(generateAdapter = true)
    data class DashboardMainCompaniesAPIModel(
        @Json(name = "items_type")
        override val type: DashboardResponseAPIType,
        val items: List<DashboardTalsaRenAPIModel>,
    ) : RenveVexDashboardAPIModel(type)

    /**
     * Chosen for the dashboard_currencies label.
     */
    @JsonClass(generateAdapter = true)
    data class DashboardCurrenciesAPIModel(
        @Json(name = "items_type")
        override val type: DashboardResponseAPIType,
        val items: List<DashboardCurrencyAPIModel>,
    ) : RenveVexDashboardAPIModel(type)

    /**
     * Chosen for the updated_at label, and it holds timestamp items.
     */
    @JsonClass(generateAdapter = true)
    data class DashboardUpdatedAtAPIModel(
        @Json(name = "items_type")
        override val type: DashboardResponseAPIType,
        val items: List<DashboardUpdatedAtItemAPIModel>,
    ) : RenveVexDashboardAPIModel(type)

}
