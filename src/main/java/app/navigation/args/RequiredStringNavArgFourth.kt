/*
 * Declares a non-nullable string argument with no default; routes must provide it.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val RequiredStringNavArgFourth: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
}
