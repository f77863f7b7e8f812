/*
 * Declares a non-null string navigation argument that defaults to an empty string.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val EmptyStringArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = ""
}
