/*
 * Declares a required, non-nullable string navigation argument with no default value.
 */
package app.checkout.options

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val ProductIdNavArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
}
