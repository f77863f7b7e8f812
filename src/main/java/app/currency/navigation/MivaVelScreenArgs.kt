/*
 * Value holder for one selected company id, with data-class equality and copy.
 */
package app.currency.navigation

public data class MivaVelScreenArgs(
	val selectedCompanyId: String
)
