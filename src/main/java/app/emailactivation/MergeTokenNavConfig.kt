package app.emailactivation

import h7.g_2
import h7.l0_2

object MergeTokenNavConfig: (g_2) -> Unit{
    override fun invoke(navArgument: g_2) {
        // Identical to EmailArgNavConfig, but a separate object, so each can change alone.
        navArgument.b(l0_2.j)
        navArgument.a.b = false
    }
}
