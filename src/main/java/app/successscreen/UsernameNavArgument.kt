/*
 * Configures a non-nullable string argument whose empty default matches buildRoute's username
 * default.
 */
package app.successscreen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val UsernameNavArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = ""
}
