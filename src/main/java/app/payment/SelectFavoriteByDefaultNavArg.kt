/*
 * Configures a navigation argument as a non-nullable boolean that defaults to true when the route
 * does not supply it.
 */
package app.payment

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

private object SelectFavoriteByDefaultNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(
        builder: NavArgumentBuilder,
    ) {
        builder.type = NavType.BoolType
        builder.defaultValue = true
        builder.nullable = false
    }
}
