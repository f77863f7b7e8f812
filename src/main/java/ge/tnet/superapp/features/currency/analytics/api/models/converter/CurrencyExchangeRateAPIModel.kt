/*
 * Holds one exchange rate entry: an id and a numeric currency value.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.converter

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrencyExchangeRateAPIModel(
    val id: String,
    val currency: Double,
)
