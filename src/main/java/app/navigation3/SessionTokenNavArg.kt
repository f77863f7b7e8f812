package app.navigation3

import h7.g_2
import h7.l0_2

object SessionTokenNavArg : (g_2) -> Unit {
    override fun invoke(navArgument: g_2) {
        navArgument.b(l0_2.j)
        navArgument.a.b = false
        // Uses a literal because ProfileDefaults has no session token entry.
        navArgument.a("")
    }
}
