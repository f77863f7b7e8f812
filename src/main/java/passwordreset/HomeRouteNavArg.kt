/*
 * Configures a non-nullable string navigation argument whose default value is the route "Home".
 */
package passwordreset

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val HomeRouteNavArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = "Home"
}
