package app.navigation.args

import h7.g_2
import h7.l0_2

/**
 * Non-null l0_2.j argument with no default, configured the same as NavArgPlainC.
 */
internal val NavArgPlainB: g_2.() -> Unit = {
    b(l0_2.j) // argument type
    a.b = false // nullable
}
