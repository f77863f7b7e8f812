/*
 * Rate row for a TalsaRen entry: buy price only, plus change and notification state.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.comparison.models

internal data class TalsaRenExchangeRateStateModel(val isNotificationActive: Boolean, val change: CurrencyChangeStateModel, val currencyId: String, val buy: String)
