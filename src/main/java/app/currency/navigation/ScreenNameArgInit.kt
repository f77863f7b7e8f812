/*
 * Non-null string argument builder whose default is the PickerRoutes bottom bar screen name.
 */
package app.currency.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val ScreenNameArgInit: NavArgumentBuilder.() -> Unit = {
	type = NavType.StringType
	nullable = false
	defaultValue = PickerRoutes.screenName
}
