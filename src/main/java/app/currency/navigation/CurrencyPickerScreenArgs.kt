/*
 * Value holder for selected company and currency ids plus an isFromCurrency flag.
 */
package app.currency.navigation

public data class CurrencyPickerScreenArgs(
	val selectedCompanyId: String,
	val selectedCurrencyId: String,
	val isFromCurrency: Boolean
)
