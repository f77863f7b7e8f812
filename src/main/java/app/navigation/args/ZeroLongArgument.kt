/*
 * Declares a non-null Long navigation argument that defaults to 0 when the route omits it.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val ZeroLongArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.LongType
    nullable = false
    defaultValue = 0L
}
