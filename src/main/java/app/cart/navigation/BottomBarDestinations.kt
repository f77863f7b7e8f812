/*
 * Defines a non-null boolean navigation argument named showBottomBar that defaults to true.
 */
package app.cart.navigation

import androidx.navigation.NavType
import androidx.navigation.navArgument

object BottomBarDestinations {
    val showBottomBarDestination = navArgument("showBottomBar") {
        type = NavType.BoolType
        defaultValue = true
        nullable = false
    }
}
