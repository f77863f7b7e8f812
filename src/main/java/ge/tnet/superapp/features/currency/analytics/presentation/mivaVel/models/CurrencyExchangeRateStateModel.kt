/*
 * Pairs an id with a single numeric rate value stored as a Double.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.models

data class CurrencyExchangeRateStateModel(
    val id: String,
    val currency: Double,
)
