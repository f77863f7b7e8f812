/*
 * Holds the showBottomBar argument, whose type and default come from ShowBottomBarArgument.
 */
package app.orders.navigation

import androidx.navigation.navArgument

object OrderNavArguments {

    @JvmField
    val showBottomBarArgument = navArgument("showBottomBar", ShowBottomBarArgument)
}
