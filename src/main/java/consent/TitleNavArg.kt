/*
 * Configures a navigation argument as a non-nullable string, so it can be passed wherever a
 * NavArgumentBuilder lambda is expected.
 */
package consent

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object TitleNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArg: NavArgumentBuilder) = with(navArg) {
        type = NavType.StringType
        nullable = false
    }
}
