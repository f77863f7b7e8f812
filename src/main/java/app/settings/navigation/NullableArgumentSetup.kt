package app.settings.navigation

import h7.g_2
import h7.l0_2

/**
 * Same as NonNullArgumentSetup except for the value passed to b.
 */
object NullableArgumentSetup : Function1<g_2, Unit> {
    override fun invoke(navArgument: g_2) {
        navArgument.b(l0_2.h)
        navArgument.a.b = false
    }
}
