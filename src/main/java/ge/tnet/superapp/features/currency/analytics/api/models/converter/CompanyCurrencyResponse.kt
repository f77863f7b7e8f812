/*
 * Holds one company's currency data read from JSON: id, title, key, an image and its exchange
 * rates, with exchange_rates mapped to exchangeRates.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.converter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageModel

@JsonClass(generateAdapter = true)
data class CompanyCurrencyResponse(
    val id: String,
    val title: String,
    val key: String,
    val image: ImageModel,
    @Json(name = "exchange_rates") val exchangeRates: List<CurrencyExchangeRateAPIModel>,
)
