/*
 * Configures a non-nullable string-array navigation argument whose default is the empty
 * PHONE_NUMBERS array from ProfileDefaults.
 */
package app.navigation3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object PhoneNumberListNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringArrayType
        navArgument.nullable = false
        navArgument.defaultValue = ProfileDefaults.ProfileDefaultValues.PHONE_NUMBERS
    }
}
