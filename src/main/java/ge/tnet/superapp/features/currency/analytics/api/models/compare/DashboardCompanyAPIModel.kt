package ge.tnet.superapp.features.currency.analytics.api.models.compare

import ge.tnet.superapp.core.api.model.image.ImageModel
import oj.j_2
import oj.l_2

/**
 * The list comes from the JSON key "exchange_rates"; every field is non-null with no default.
 */
@l_2(generateAdapter = true)
data class DashboardCompanyAPIModel(
    val id: String,
    val title: String,
    @j_2(name = "exchange_rates") val exchangeRates: List<ExchangeRateAPIModel>,
    val image: ImageModel,
)
