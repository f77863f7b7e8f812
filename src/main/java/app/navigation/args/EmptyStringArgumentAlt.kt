/*
 * Declares a non-null string navigation argument that defaults to an empty string, with the same
 * settings as EmptyStringArgument.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val EmptyStringArgumentAlt: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = ""
}
