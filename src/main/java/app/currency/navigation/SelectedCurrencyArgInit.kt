package app.currency.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * SelectedCurrency argument.
 */
internal val SelectedCurrencyArgInit: NavArgumentBuilder.() -> Unit = {
	type = NavType.StringType
	nullable = false
	defaultValue = ""
}
