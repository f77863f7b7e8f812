package app.navigation3

import h7.g_2
import h7.l0_2

object UsernameNavArg : (g_2) -> Unit {
    override fun invoke(navArgument: g_2) {
        navArgument.b(l0_2.j)
        navArgument.a.b = false
        // Reads ProfileDefaults.USERNAME, for the username field of ProfileRegistrationScreenArgs.
        navArgument.a(ProfileDefaults.ProfileDefaultValues.USERNAME)
    }
}
