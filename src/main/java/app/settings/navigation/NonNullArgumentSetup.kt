package app.settings.navigation

import h7.g_2
import h7.l0_2

/**
 * Same as NullableArgumentSetup except for the value passed to b.
 */
object NonNullArgumentSetup : Function1<g_2, Unit> {
    override fun invoke(navArgument: g_2) {
        navArgument.b(l0_2.j)
        navArgument.a.b = false
    }
}
