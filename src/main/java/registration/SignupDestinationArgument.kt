/*
 * A non-nullable string navigation argument whose default, when the route omits it, is "signup".
 */
package registration

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val SignupDestinationArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = "signup"
}
