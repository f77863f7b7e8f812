/*
 * Configures a navigation argument as a required string by setting StringType and forbidding null.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NavArgNonNullable : (NavArgumentBuilder) -> Unit {
    override fun invoke(
        builder: NavArgumentBuilder
    ) {
        builder.apply {
            type = NavType.StringType
            nullable = false
        }
    }
}
