package app.currency.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Compare bool argument with true value.
 */
public val CompareArgTrueInit: NavArgumentBuilder.() -> Unit = {
	type = NavType.BoolType
	nullable = false
	defaultValue = true
}
