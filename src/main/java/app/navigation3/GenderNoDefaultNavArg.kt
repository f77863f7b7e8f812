package app.navigation3

import h7.g_2
import h7.l0_2

object GenderNoDefaultNavArg: (g_2) -> Unit {
    override fun invoke(navArgument: g_2) {
        navArgument.b(l0_2.b)
        // Same as GenderNavArg, but with no a(...) value call.
        navArgument.a.b = false
    }
}
