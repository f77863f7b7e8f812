/*
 * Configures a navigation argument as a non-null string that defaults to an empty string when
 * absent.
 */
package user.update

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgEmptyDefault : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = false
        builder.defaultValue = ""
    }
}
