package app.currency.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * List boolean argument with true value.
 */
public val ListArgTrueInit: NavArgumentBuilder.() -> Unit = {
	type = NavType.BoolType
	nullable = false
	defaultValue = true
}
