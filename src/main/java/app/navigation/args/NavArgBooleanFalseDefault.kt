package app.navigation.args

import h7.g_2
import h7.l0_2

/**
 * Non-null argument typed by l0_2.h, with a literal false default.
 */
internal val NavArgBooleanFalseDefault: g_2.() -> Unit = {
    b(l0_2.h) // argument type
    a.b = false // nullable
    a(false) // default value
}
