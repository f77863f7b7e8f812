/*
 * Configures a navigation argument as a non-nullable string and gives it a default for routes that
 * do not supply it.
 */
package app.payment

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

private object SelectedPaymentTypeNavArg : (NavArgumentBuilder) -> Unit {
    override fun invoke(
        builder: NavArgumentBuilder,
    ) {
        builder.type = NavType.StringType
        builder.nullable = false
        builder.defaultValue = ""
    }
}
