/*
 * Configures the navigation argument as a non-nullable string that falls back to the shared
 * default analytics screen name, "create password".
 */
package passwordcreation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object AnalyticsScreenNameNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(p0: NavArgumentBuilder) {
        p0.type = NavType.StringType
        p0.nullable = false
        p0.defaultValue = PasswordCreationDefaultsHolder.PasswordCreationDefaults.defaultAnalyticsScreenName
    }
}
