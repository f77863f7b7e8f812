/*
 * Builder lambda that makes a navigation argument a non-null Boolean defaulting to false.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val BoolNavArgConfigD: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    nullable = false
    defaultValue = false
}
