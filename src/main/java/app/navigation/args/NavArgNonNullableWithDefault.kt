/*
 * Configures a required string navigation argument that falls back to
 * SignInScreenDefaults.Defaults.homeDestination when the route does not supply it.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NavArgNonNullableWithDefault : (NavArgumentBuilder) -> Unit {
    override fun invoke(
        builder: NavArgumentBuilder
    ) {
        builder.apply {
            type = NavType.StringType
            nullable = false
            defaultValue = SignInScreenDefaults.Defaults.homeDestination
        }
    }
}
