/*
 * Non-nullable string navigation argument without a default, so routes must supply it.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val RequiredStringNavArg: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
}
