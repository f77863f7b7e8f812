package app.navigation.args

import h7.g_2
import h7.l0_2

/**
 * Shares l0_2.h with NavArgBooleanFalseDefault. The default comes from
 * FilterArgDefaults.defaultShowSearchBox.
 */
internal val NavArgShowSearchBoxDefault: g_2.() -> Unit = {
    b(l0_2.h) // argument type
    a.b = false // nullable
    a(FilterArgDefaults.defaultShowSearchBox) // default value
}
