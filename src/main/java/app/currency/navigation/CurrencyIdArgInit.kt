package app.currency.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Currency id argument.
 */
public val CurrencyIdArgInit: NavArgumentBuilder.() -> Unit = {
	type = NavType.StringType
	nullable = false
	defaultValue = ""
}
