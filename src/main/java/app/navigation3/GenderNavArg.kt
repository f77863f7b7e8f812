/*
 * Configures a non-nullable integer navigation argument that defaults to GENDER_EMPTY, the ordinal
 * of Gender.empty held in ProfileDefaults.
 */
package app.navigation3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object GenderNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.IntType
        navArgument.nullable = false
        navArgument.defaultValue = ProfileDefaults.ProfileDefaultValues.GENDER_EMPTY
    }
}
