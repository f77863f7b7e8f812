/*
 * A non-nullable string navigation argument whose default, when the route omits it, is "Home".
 */
package registration

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val HomeDestinationArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = "Home"
}
