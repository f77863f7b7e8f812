package app.currency.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Title argument.
 */
public val TitleArgInit: NavArgumentBuilder.() -> Unit = {
	type = NavType.StringType
	nullable = false
	defaultValue = ""
}
