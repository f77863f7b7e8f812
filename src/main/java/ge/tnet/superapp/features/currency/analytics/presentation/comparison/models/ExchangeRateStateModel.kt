/*
 * Buy and sell rates for one currency, held as strings rather than numbers.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.comparison.models

internal data class ExchangeRateStateModel(val currencyId: String, val buy: String, val sell: String)
