/*
 * Non-null string argument builder whose default is the ListRoutes bottom bar screen name.
 */
package app.currency.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val ListArgNameInit: NavArgumentBuilder.() -> Unit = {
	type = NavType.StringType
	nullable = false
	defaultValue = ListRoutes.screenName
}
