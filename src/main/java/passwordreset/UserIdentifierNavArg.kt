/*
 * Configures a non-nullable string navigation argument that falls back to an empty string.
 */
package passwordreset

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val UserIdentifierNavArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = ""
}
