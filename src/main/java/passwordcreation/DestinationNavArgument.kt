/*
 * Declares a non-nullable string navigation argument that defaults to defaultDestination, the
 * value buildRoute also uses when destination is omitted.
 */
package passwordcreation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object DestinationNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(p0: NavArgumentBuilder) {
        p0.type = NavType.StringType
        p0.nullable = false
        p0.defaultValue = PasswordCreationDefaultsHolder.PasswordCreationDefaults.defaultDestination
    }
}
