/*
 * Declares a non-nullable argument typed by PaymentRoutes.itemTypeNavType, with no default value
 * configured.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import app.navigation.args.PaymentRoutes.itemTypeNavType

object NavArgRequiredA : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArg: NavArgumentBuilder) = with(navArg) {
        type = itemTypeNavType
        nullable = false
    }
}
