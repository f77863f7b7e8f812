package app.navigation3

import h7.g_2
import h7.l0_2

object EmailNavArg : (g_2) -> Unit {
    override fun invoke(navArgument: g_2) {
        navArgument.b(l0_2.j)
        navArgument.a.b = false
        // The value comes from ProfileDefaults.EMAIL, so it is edited there, not here.
        navArgument.a(ProfileDefaults.ProfileDefaultValues.EMAIL)
    }
}
