package app.currency.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * FromCurrency argument.
 */
internal val FromCurrencyArgInit: NavArgumentBuilder.() -> Unit = {
	type = NavType.BoolType
	nullable = false
}
