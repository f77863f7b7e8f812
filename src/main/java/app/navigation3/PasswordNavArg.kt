package app.navigation3

import h7.g_2
import h7.l0_2

object PasswordNavArg : (g_2) -> Unit {
    override fun invoke(navArgument: g_2) {
        navArgument.b(l0_2.j)
        navArgument.a.b = false
        // Reads ProfileDefaults.PASSWORD, while PasswordRepeatNavArg reads its own separate
        // constant.
        navArgument.a(ProfileDefaults.ProfileDefaultValues.PASSWORD)
    }
}
