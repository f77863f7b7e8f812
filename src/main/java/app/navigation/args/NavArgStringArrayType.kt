package app.navigation.args

import h7.g_2
import serialization.stringArrayAdapter

/**
 * Typed by stringArrayAdapter. The default is Defaults.emptyGroupIds rather than null.
 */
internal val NavArgStringArrayType: g_2.() -> Unit = {
    b(stringArrayAdapter) // argument type
    a.b = false // nullable
    a(Defaults.emptyGroupIds) // default value
}
