/*
 * Required string argument: not nullable and given no default value.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val RequiredStringNavArgAlt: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
}
