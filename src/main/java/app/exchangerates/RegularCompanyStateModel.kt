package app.exchangerates

import ge.tnet.superapp.core.api.model.image.ImageModel

/**
 * Holds a company's display state: image, headline currency with buy and sell rates, an optional
 * rate list and a placeholder flag.
 */
internal data class RegularCompanyStateModel(
    val title: String,
    val image: ImageModel,
    val currencyTitle: String,
    val buy: String,
    val sell: String,
    val exchangeRates: List<RegularCompanyExchangeRateStateModel>?,
    val displayPlaceholder: Boolean
)
