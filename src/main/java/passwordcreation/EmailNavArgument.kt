/*
 * Declares a non-nullable string navigation argument with an empty default, although buildRoute
 * always requires an email.
 */
package passwordcreation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object EmailNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(p0: NavArgumentBuilder) {
        p0.type = NavType.StringType
        p0.nullable = false
        p0.defaultValue = ""
    }
}
