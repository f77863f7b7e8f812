package app.emailactivation

import h7.g_2
import h7.l0_2

object EmptyStringNavConfig: (g_2) -> Unit{
    override fun invoke(navArgument: g_2) {
        navArgument.b(l0_2.j)
        navArgument.a.b = false
        // Passes a literal, unlike EmailArgNavConfig, which makes no a(...) call.
        navArgument.a("")
    }
}
