/*
 * Configures a non-null string argument that takes the literal "Home" when it is absent from the
 * route.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val NavArgHomeDefault: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType // argument type
    nullable = false // nullable
    defaultValue = "Home" // default value
}
