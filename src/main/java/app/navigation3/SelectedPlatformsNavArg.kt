package app.navigation3

import h7.g_2
import gson.bundle.a_2

object SelectedPlatformsNavArg : (g_2) -> Unit {
    override fun invoke(navArgument: g_2) {
        // Uses a_2.b rather than l0_2, as PhoneNumberListNavArg does for the other array.
        navArgument.b(a_2.b)
        navArgument.a.b = false
        navArgument.a(ProfileDefaults.ProfileDefaultValues.SELECTED_PLATFORMS)
    }
}
