/*
 * A non-nullable string navigation argument that defaults to an empty value when the route omits
 * it.
 */
package registration

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val EmailArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = ""
}
