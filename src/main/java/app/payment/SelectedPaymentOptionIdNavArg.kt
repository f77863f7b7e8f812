/*
 * Configures a navigation argument as a non-nullable string whose default applies when the route
 * does not supply a value.
 */
package app.payment

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

private object SelectedPaymentOptionIdNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(
        builder: NavArgumentBuilder,
    ) {
        builder.type = NavType.StringType
        builder.nullable = false
        builder.defaultValue = ""
    }
}
