/*
 * Screen-level data for one company: its identity, title, key, image and exchange rates.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.models

import ge.tnet.superapp.core.api.model.image.ImageModel

data class CompanyCurrencyStateModel(
    val id: String,
    val title: String,
    val key: String,
    val image: ImageModel,
    val exchangeRates: List<CurrencyExchangeRateStateModel>
)
