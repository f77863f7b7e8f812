/*
 * Non-nullable string navigation argument whose value becomes an empty string when the route does
 * not supply it.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val EmptyDefaultStringNavArgFifth: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = ""
}
