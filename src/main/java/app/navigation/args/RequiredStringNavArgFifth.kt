/*
 * String navigation argument that cannot be null and has no fallback value.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val RequiredStringNavArgFifth: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
}
