package app.navigation3

import h7.g_2
import h7.l0_2

object OpenDatePickerNavArg : (g_2) -> Unit {
    override fun invoke(navArgument: g_2) {
        navArgument.b(l0_2.h)
        navArgument.a.b = false
        // A literal false, with the same calls as CheckPhoneOnLaunchNavArg.
        navArgument.a(false)
    }
}
