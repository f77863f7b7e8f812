package app.navigation.args

import h7.g_2
import h7.l0_2

/**
 * Same setup as NavArgEmptyStringB and NavArgFilterEmptyStringDefault: non-null, empty-string
 * default.
 */
internal val NavArgEmptyStringDefault: g_2.() -> Unit = {
    b(l0_2.j) // argument type
    a.b = false // nullable
    a("") // default value
}
