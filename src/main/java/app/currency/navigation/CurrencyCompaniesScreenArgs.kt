/*
 * Value holder for a title and currency id, with data-class equality.
 */
package app.currency.navigation

public data class CurrencyCompaniesScreenArgs(
	val title: String,
	val currencyId: String
)
