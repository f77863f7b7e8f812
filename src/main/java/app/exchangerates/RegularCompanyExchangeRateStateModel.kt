/*
 * Holds one currency's buy and sell rates as display strings.
 */
package app.exchangerates

internal data class RegularCompanyExchangeRateStateModel(
    val currencyId: String,
    val buy: String,
    val sell: String
)
