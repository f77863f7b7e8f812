/*
 * Non-null string argument builder whose default is the CompareRoutes bottom bar screen name.
 */
package app.currency.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val CompareArgNameInit: NavArgumentBuilder.() -> Unit = {
	type = NavType.StringType
	nullable = false
	defaultValue = CompareRoutes.screenName
}
