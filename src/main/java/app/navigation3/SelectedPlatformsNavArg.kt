/*
 * Configures a non-nullable string-array navigation argument whose default is the empty
 * SELECTED_PLATFORMS array from ProfileDefaults.
 */
package app.navigation3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object SelectedPlatformsNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringArrayType
        navArgument.nullable = false
        navArgument.defaultValue = ProfileDefaults.ProfileDefaultValues.SELECTED_PLATFORMS
    }
}
