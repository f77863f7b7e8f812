/*
 * Declares a non-nullable string navigation argument defaulting to an empty literal, like
 * buildRoute's popUpToRoute default.
 */
package passwordcreation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object PopUpToRouteNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(p0: NavArgumentBuilder) {
        p0.type = NavType.StringType
        p0.nullable = false
        p0.defaultValue = ""
    }
}
