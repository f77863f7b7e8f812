package app.currency.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Show bottom bar argument with true default value.
 */
public val ShowBottomBarTrueArgInit: NavArgumentBuilder.() -> Unit = {
	type = NavType.BoolType
	nullable = false
	defaultValue = true
}
