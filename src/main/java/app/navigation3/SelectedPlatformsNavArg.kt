package app.navigation3

import androidx.navigation.NavArgumentBuilder
import gson.bundle.a_2

object SelectedPlatformsNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        // Uses a_2.b rather than l0_2, as PhoneNumberListNavArg does for the other array.
        navArgument.type = a_2.b
        navArgument.nullable = false
        navArgument.defaultValue = ProfileDefaults.ProfileDefaultValues.SELECTED_PLATFORMS
    }
}
