/*
 * Configures a navigation argument as a non-null string with no default, so callers must supply
 * it.
 */
package user.update

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgNotNullable : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = false
    }
}
