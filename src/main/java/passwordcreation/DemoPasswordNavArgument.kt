/*
 * Declares a non-nullable string navigation argument that defaults to the shared emptyString
 * constant, the same constant buildRoute uses.
 */
package passwordcreation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object DemoPasswordNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(p0: NavArgumentBuilder) {
        p0.type = NavType.StringType
        p0.nullable = false
        p0.defaultValue = PasswordCreationDefaultsHolder.PasswordCreationDefaults.emptyString
    }
}
