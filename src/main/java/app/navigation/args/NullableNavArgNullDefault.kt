package app.navigation.args

import h7.g_2

/**
 * Unlike its sibling configs, this one is marked nullable, which matches the null default.
 */
internal val NullableNavArgNullDefault: g_2.() -> Unit = {
    b(OtpScreenRoutes.personalDetailsFieldType) // argument type
    a.b = true // nullable
    a(null) // default value
}
