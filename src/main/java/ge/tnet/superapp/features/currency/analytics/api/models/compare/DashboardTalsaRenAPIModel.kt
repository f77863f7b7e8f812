package ge.tnet.superapp.features.currency.analytics.api.models.compare

import com.squareup.moshi.Json
import ge.tnet.superapp.core.api.model.image.ImageModel

/**
 * A bank of the national_bank dashboard section, with its rate per currency and whether a rate
 * alert is set on it.
 */
data class DashboardTalsaRenAPIModel(
    val id: String,
    val title: String,
    val image: ImageModel,
    @Json(name = "exchange_rates") val exchangeRates: List<TalsaRenExchangeRateAPIModel>,
)
