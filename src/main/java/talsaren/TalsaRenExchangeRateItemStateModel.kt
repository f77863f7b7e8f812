/*
 * Holds one currency row: its notification flag, change details and buy value as text.
 */
package talsaren

data class TalsaRenExchangeRateItemStateModel(
    val currencyId: String,
    val isNotificationActive: Boolean,
    val change: TalsaRenChangeStateModel,
    val buy: String,
)
