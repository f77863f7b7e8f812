/*
 * Declares a non-nullable string navigation argument; unlike the other arguments shown, it sets no
 * default value.
 */
package passwordcreation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object OtpCodeNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(p0: NavArgumentBuilder) {
        p0.type = NavType.StringType
        p0.nullable = false
    }
}
