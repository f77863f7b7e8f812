/*
 * Declares the non-nullable Boolean navigation argument showBottomBar, which is true when omitted.
 */
package app.dashboard.navigation

import androidx.navigation.NavType
import androidx.navigation.navArgument

object ShowBottomBarArg {
    val showBottomBarArg =
        navArgument("showBottomBar") { type = NavType.BoolType; nullable = false; defaultValue = true }
}
