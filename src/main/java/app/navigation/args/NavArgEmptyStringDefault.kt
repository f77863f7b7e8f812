/*
 * Configures a non-null string argument that falls back to an empty string when the route omits
 * it.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val NavArgEmptyStringDefault: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType // argument type
    nullable = false // nullable
    defaultValue = "" // default value
}
