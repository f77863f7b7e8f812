/*
 * Sets a navigation argument to a non-nullable string type, as used for the payment id.
 */
package app.payment.summary

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object PaymentIdArgConfig : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = NavType.StringType
        p1.nullable = false
    }
}
