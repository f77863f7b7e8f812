package app.navigation3

import h7.g_2
import h7.l0_2

object PopUpToRouteNavArg: (g_2) -> Unit {
    override fun invoke(navArgument: g_2) {
        navArgument.b(l0_2.j)
        navArgument.a.b = false
        // ProfileDefaults.POP_UP_TO_ROUTE holds the same text as HomeDestinationNavConfig's
        // literal.
        navArgument.a(ProfileDefaults.ProfileDefaultValues.POP_UP_TO_ROUTE)
    }
}
