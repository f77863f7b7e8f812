package app.emailactivation

import h7.g_2
import h7.l0_2

object EmailArgNavConfig: (g_2) -> Unit{
    override fun invoke(navArgument: g_2) {
        // Same calls as MergeTokenNavConfig and PasswordNavConfig, with no a(...) value call.
        navArgument.b(l0_2.j)
        navArgument.a.b = false
    }
}
