package app.navigation.args

import h7.g_2
import h7.l0_2

/**
 * Non-null string argument whose default is SubtitleArgDefaults.emptySubtitle.
 */
internal val NavArgSubtitleDefault: g_2.() -> Unit = {
    b(l0_2.j) // argument type
    a.b = false // nullable
    a(SubtitleArgDefaults.emptySubtitle) // default value
}
