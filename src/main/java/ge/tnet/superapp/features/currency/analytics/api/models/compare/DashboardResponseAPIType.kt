package ge.tnet.superapp.features.currency.analytics.api.models.compare

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The items_type label of a dashboard section; the names are the labels the polymorphic adapter
 * registers for the four section subtypes.
 */
@JsonClass(generateAdapter = false)
enum class DashboardResponseAPIType {
    @Json(name = "dashboard_currencies")
    DASHBOARD_CURRENCIES,

    @Json(name = "national_bank")
    NATIONAL_BANK,

    @Json(name = "dashboard_companies")
    DASHBOARD_COMPANIES,

    @Json(name = "updated_at")
    UPDATED_AT
}
