/*
 * Moshi model for one exchange-rate entry: JSON key currency_id maps to currencyId; buy and sell
 * are required strings.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.compare

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExchangeRateAPIModel(
    @Json(name = "currency_id") val currencyId: String,
    val buy: String,
    val sell: String,
)
