/*
 * Declares a non-null string argument with no default, so every route must supply it.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val PlainStringArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
}
