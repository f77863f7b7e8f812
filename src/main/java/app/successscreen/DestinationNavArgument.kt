package app.successscreen

import h7.g_2
import h7.l0_2

/**
 * Sets no default, matching buildRoute, where destination is the one parameter without a default.
 */
val DestinationNavArgument: g_2.() -> Unit = {
    b(l0_2.j)
    a.b = false
}
