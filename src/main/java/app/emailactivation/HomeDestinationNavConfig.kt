package app.emailactivation

import h7.g_2
import h7.l0_2

object HomeDestinationNavConfig: (g_2) -> Unit{
    override fun invoke(navArgument: g_2) {
        navArgument.b(l0_2.j)
        navArgument.a.b = false
        // Same literal as ProfileDefaults.POP_UP_TO_ROUTE, written out here rather than
        // referenced.
        navArgument.a("Home")
    }
}
