/*
 * Declares a non-nullable boolean navigation argument that defaults to false when the route omits
 * it.
 */
package passwordcreation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object CheckInitiallyNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(p0: NavArgumentBuilder) {
        p0.type = NavType.BoolType
        p0.nullable = false
        p0.defaultValue = false
    }
}
