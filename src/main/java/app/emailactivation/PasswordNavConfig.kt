package app.emailactivation

import h7.g_2
import h7.l0_2

object PasswordNavConfig: (g_2) -> Unit{
    override fun invoke(navArgument: g_2) {
        // Identical to EmailArgNavConfig and MergeTokenNavConfig, but a separate object.
        navArgument.b(l0_2.j)
        navArgument.a.b = false
    }
}
