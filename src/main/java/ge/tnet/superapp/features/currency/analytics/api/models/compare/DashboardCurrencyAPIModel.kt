package ge.tnet.superapp.features.currency.analytics.api.models.compare

import com.squareup.moshi.Json

/**
 * A currency filter of the dashboard_currencies section; key is the currency code.
 */
data class DashboardCurrencyAPIModel(
    val id: String,
    val key: String,
    @Json(name = "is_selected") val isSelected: Boolean,
    val title: String,
)
