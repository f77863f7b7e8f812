/*
 * Defines the showBottomBar Boolean navigation argument, non-nullable and defaulting to true when
 * a route omits it.
 */
package payments.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

public object BottomBarArgs {

    public val showBottomBarArg: NamedNavArgument = navArgument("showBottomBar") {
        type = NavType.BoolType
        nullable = false
        defaultValue = true
    }

}
