package app.navigation3

import h7.g_2
import gson.bundle.a_2

object PhoneNumberListNavArg : (g_2) -> Unit {
    override fun invoke(navArgument: g_2) {
        navArgument.b(a_2.b)
        navArgument.a.b = false
        // An empty array from ProfileDefaults.PHONE_NUMBERS, using a_2.b as
        // SelectedPlatformsNavArg does.
        navArgument.a(ProfileDefaults.ProfileDefaultValues.PHONE_NUMBERS)
    }
}
