/*
 * A non-nullable boolean navigation argument that defaults to false when the route omits it.
 */
package registration

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val ConfidentialityCheckedArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    nullable = false
    defaultValue = false
}
