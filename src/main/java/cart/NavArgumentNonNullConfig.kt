/*
 * Sets up a navigation argument as a non-nullable integer, usable wherever a NavArgumentBuilder
 * lambda is expected.
 */
package cart

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgumentNonNullConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder): Unit = builder.run {
        type = NavType.IntType
        nullable = false
    }
}
