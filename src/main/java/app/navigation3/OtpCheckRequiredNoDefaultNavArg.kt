package app.navigation3

import h7.g_2
import h7.l0_2

object OtpCheckRequiredNoDefaultNavArg: (g_2) -> Unit {
    override fun invoke(navArgument: g_2) {
        // Unlike OtpCheckRequiredNavArg, this passes l0_2.j and makes no a(...) value call.
        navArgument.b(l0_2.j)
        navArgument.a.b = false
    }
}
