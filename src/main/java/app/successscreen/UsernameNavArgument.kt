package app.successscreen

import h7.g_2
import h7.l0_2

/**
 * Unlike its siblings, the default here is an inline literal, not a Defaults constant.
 */
val UsernameNavArgument: g_2.() -> Unit = {
    b(l0_2.j)
    a.b = false
    a("")
}
