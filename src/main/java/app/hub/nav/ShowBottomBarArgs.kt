/*
 * Declares the non-nullable boolean showBottomBar navigation argument, which defaults to true when
 * absent.
 */
package app.hub.nav

import androidx.navigation.NavType
import androidx.navigation.navArgument

internal object ShowBottomBarArgs {
    val showBottomBarArgument = navArgument("showBottomBar") {
        type = NavType.BoolType
        nullable = false
        defaultValue = true
    }
}
