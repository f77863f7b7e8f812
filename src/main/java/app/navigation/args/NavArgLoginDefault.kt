/*
 * Configures a non-null string argument that falls back to the lowercase literal "login" when it
 * is omitted.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val NavArgLoginDefault: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType // argument type
    nullable = false // nullable
    defaultValue = "login" // default value
}
