/*
 * Builder lambda that makes a navigation argument a non-null Boolean defaulting to true.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val BoolNavArgConfigE: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    nullable = false
    defaultValue = true
}
