/*
 * Configures an optional argument of type OtpScreenRoutes.personalDetailsFieldType that may be
 * null and defaults to null.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder

val NullableNavArgNullDefault: NavArgumentBuilder.() -> Unit = {
    type = OtpScreenRoutes.personalDetailsFieldType // argument type
    nullable = true // nullable
    defaultValue = null // default value
}
