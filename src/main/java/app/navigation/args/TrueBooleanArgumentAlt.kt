/*
 * Declares a non-null boolean navigation argument that is true unless the route supplies false,
 * with the same settings as TrueBooleanArgument.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val TrueBooleanArgumentAlt: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    nullable = false
    defaultValue = true
}
