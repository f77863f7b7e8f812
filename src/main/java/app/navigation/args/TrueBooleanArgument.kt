/*
 * Declares a non-null boolean navigation argument that is true unless the route supplies false.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val TrueBooleanArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    nullable = false
    defaultValue = true
}
