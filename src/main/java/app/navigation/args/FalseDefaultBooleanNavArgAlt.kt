/*
 * Configures a non-nullable Boolean navigation argument that defaults to false when the route
 * omits it.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val FalseDefaultBooleanNavArgAlt: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    nullable = false
    defaultValue = false
}
