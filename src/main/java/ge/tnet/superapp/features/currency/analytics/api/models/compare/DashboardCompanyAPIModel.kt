/*
 * Describes one dashboard company: its id, title, image and exchange rates, the rates being read
 * from the JSON key exchange_rates.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.compare

import ge.tnet.superapp.core.api.model.image.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardCompanyAPIModel(
    val id: String,
    val title: String,
    @Json(name = "exchange_rates") val exchangeRates: List<ExchangeRateAPIModel>,
    val image: ImageModel,
)
