package app.navigation.args

import h7.g_2

/**
 * Typed by filterWrapperNavType, with FilterArgDefaults.defaultFilter as the default.
 */
internal val NavArgFilterDefault: g_2.() -> Unit = {
    b(filterWrapperNavType) // argument type
    a.b = false // nullable
    a(FilterArgDefaults.defaultFilter) // default value
}
