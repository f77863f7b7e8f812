/*
 * Configures a navigation argument as a non-null string whose default value is "Home" when none is
 * passed.
 */
package user.update

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgHomeDefault : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = false
        builder.defaultValue = "Home"
    }
}
