/*
 * Declares a non-nullable boolean navigation argument that stays false unless the route supplies
 * true.
 */
package passwordcreation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ConfirmPasswordVisibleNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(p0: NavArgumentBuilder) {
        p0.type = NavType.BoolType
        p0.nullable = false
        p0.defaultValue = false
    }
}
