/*
 * Declares a non-nullable string navigation argument whose default is an empty string literal.
 */
package passwordcreation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object DemoConfirmPasswordNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(p0: NavArgumentBuilder) {
        p0.type = NavType.StringType
        p0.nullable = false
        p0.defaultValue = ""
    }
}
