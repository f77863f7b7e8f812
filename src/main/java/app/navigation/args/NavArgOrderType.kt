package app.navigation.args

import h7.g_2

/**
 * Typed by orderTypeNavType. Unlike most configs here, it sets no default.
 */
internal val NavArgOrderType: g_2.() -> Unit = {
    b(orderTypeNavType) // argument type
    a.b = false // nullable
}
