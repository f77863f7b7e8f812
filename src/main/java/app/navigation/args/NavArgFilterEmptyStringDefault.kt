package app.navigation.args

import h7.g_2
import h7.l0_2

/**
 * Non-null l0_2.j argument with an empty-string literal default.
 */
internal val NavArgFilterEmptyStringDefault: g_2.() -> Unit = {
    b(l0_2.j) // argument type
    a.b = false // nullable
    a("") // default value
}
