/*
 * Declares a non-nullable string argument; route sends an empty title rather than null.
 */
package app.checkout.options

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val TitleNavArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
}
