package app.navigation.screens

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * Navigation argument that controls whether the bottom bar is shown.
 */
internal object BottomBarNavigation {
    val showBottomBarArgument: NamedNavArgument = navArgument(
        name = "showBottomBar"
    ) {
        // Non-null boolean. When a route omits it, the bottom bar is shown.
        type = NavType.BoolType
        nullable = false
        defaultValue = true
    }
}
