/*
 * Renders the order details screen. It fetches OrderDetailsScreenViewModel from the current
 * ViewModelStoreOwner inside a replaceable group, then passes the model's current uiState value to
 * OrderDetailsScreen. Neither the scope nor the entry is read, so route arguments do not reach the
 * screen.
 */
package app.orders.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.orders.details.OrderDetailsScreenState
import c4.n_2
import d0.b2_2
import ui.viewhost.a_2
import ge.tnet.superapp.feature.activity.presentation.orderDetails.ui.OrderDetailsScreen
import ge.tnet.superapp.feature.activity.presentation.orderDetails.vm.OrderDetailsScreenViewModel
import kotlin.jvm.internal.Lambda
import x.l_2

object OrderDetailsDestination : Lambda<Unit>(4), Function4<l_2, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: l_2,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // This start and the endReplaceableGroup after the fetch bracket the model lookup, and
        // both must stay paired.
        composer.startReplaceableGroup(-550968255)
        val owner = a_2.a(composer)
        // Throws IllegalStateException when no owner is provided.
        checkNotNull(owner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        val vm = b2_2.b(owner, composer, 564614654, OrderDetailsScreenViewModel::class.java, owner, composer)
            as OrderDetailsScreenViewModel
        composer.endReplaceableGroup()
        // The cast requires uiState to hold an OrderDetailsScreenState; any other value throws
        // ClassCastException.
        val state = n_2.s(vm.uiState, composer).value as OrderDetailsScreenState
        OrderDetailsScreen(state, composer, 8)
    }
}
