/*
 * Declares a non-null boolean navigation argument that is false unless the route supplies it, with
 * the same settings as FalseBooleanArgument.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val FalseBooleanArgumentAlt: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    nullable = false
    defaultValue = false
}
