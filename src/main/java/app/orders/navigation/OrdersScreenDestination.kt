/*
 * Renders the orders destination by showing ReceiptViewScreenComponent. Neither the scope nor the
 * back-stack entry is read, so route arguments do not affect it.
 */
package app.orders.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.orders.receipt.ReceiptViewScreenComponent
import kotlin.jvm.internal.Lambda
import x.l_2

object OrdersScreenDestination : Lambda<Unit>(4), Function4<l_2, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: l_2,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        ReceiptViewScreenComponent(null, composer, 0, 1)
    }
}
