/*
 * Declares a required string navigation argument that defaults to "checkout" when omitted.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val CheckoutArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = "checkout"
}
