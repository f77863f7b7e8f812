package app.navigation.args

import h7.g_2
import h7.l0_2

/**
 * Int argument typed by l0_2.b, with a default of -1 rather than 0.
 */
internal val NavArgIntMinusOneDefault: g_2.() -> Unit = {
    b(l0_2.b) // argument type
    a.b = false // nullable
    a(-1) // default value
}
