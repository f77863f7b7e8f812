package app.navigation3

import h7.g_2
import h7.l0_2

object DestinationNavArg : (g_2) -> Unit {
    override fun invoke(navArgument: g_2) {
        navArgument.b(l0_2.j)
        navArgument.a.b = false
        // Reads ProfileDefaults, so editing DESTINATION there also changes this argument.
        navArgument.a(ProfileDefaults.ProfileDefaultValues.DESTINATION)
    }
}
