/*
 * Configures a non-nullable string argument with no default value, unlike its siblings.
 */
package app.successscreen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val DestinationNavArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
}
