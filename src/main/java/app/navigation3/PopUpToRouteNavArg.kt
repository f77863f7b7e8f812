/*
 * Configures a non-nullable string navigation argument whose default, POP_UP_TO_ROUTE from
 * ProfileDefaults, is the literal "Home".
 */
package app.navigation3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object PopUpToRouteNavArg: (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.nullable = false
        navArgument.defaultValue = ProfileDefaults.ProfileDefaultValues.POP_UP_TO_ROUTE
    }
}
