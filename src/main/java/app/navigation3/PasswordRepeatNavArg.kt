package app.navigation3

import h7.g_2
import h7.l0_2

object PasswordRepeatNavArg : (g_2) -> Unit {
    override fun invoke(navArgument: g_2) {
        navArgument.b(l0_2.j)
        navArgument.a.b = false
        // A separate PASSWORD_REPEAT constant, so it can differ from PASSWORD's value.
        navArgument.a(ProfileDefaults.ProfileDefaultValues.PASSWORD_REPEAT)
    }
}
