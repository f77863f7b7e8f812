package app.navigation.args

import h7.g_2

/**
 * Uses the nav type defined in PaymentStatusScreenRoute and sets no default.
 */
internal val NavArgCardProcessingTypeArg: g_2.() -> Unit = {
    b(PaymentStatusScreenRoute.cardProcessingTypeNavType) // argument type
    a.b = false // nullable
}
