package app.navigation5

import h7.g_2
import h7.l0_2

/**
 * Stateless singleton usable wherever a (g_2) -> Unit lambda is expected.
 */
object NavArgumentConfigurer : (g_2) -> Unit {
    override fun invoke(navArgument: g_2) {
        navArgument.b(l0_2.h)
        navArgument.a.b = false
    }
}
