/*
 * Configures a non-nullable string navigation argument whose default is DESTINATION from
 * ProfileDefaults, which is an empty string.
 */
package app.navigation3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object DestinationNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.nullable = false
        navArgument.defaultValue = ProfileDefaults.ProfileDefaultValues.DESTINATION
    }
}
