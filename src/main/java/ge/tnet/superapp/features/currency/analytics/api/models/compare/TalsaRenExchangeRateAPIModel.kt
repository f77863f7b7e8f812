/*
 * Moshi model for an exchange-rate entry with its change data; isNotificationActive may be null or
 * absent, the other three are required.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.compare

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalsaRenExchangeRateAPIModel(
    @Json(name = "is_notification_active") val isNotificationActive: Boolean?,
    val change: CurrencyChangeAPIModel,
    @Json(name = "currency_id") val currencyId: String,
    val buy: String,
)
