/*
 * Obtains the OrderHistoryFilterScreenViewModel for the filter sheet from the composition's
 * ViewModelStoreOwner. It uses the same check, fetch and group-closing steps as
 * OrderDetailsDestination.
 */
package app.orders.navigation

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.e3_2
import d0.b2_2
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.vm.OrderHistoryFilterScreenViewModel
import kotlin.jvm.internal.Lambda

object FilterViewModelFactory : Lambda<OrderHistoryFilterScreenViewModel>(2),
    Function2<Composer, Int, OrderHistoryFilterScreenViewModel> {
    override fun invoke(composer: Composer, changed: Int): OrderHistoryFilterScreenViewModel {
        val owner = e3_2.b(changed, composer, -1757138646, -550968255, composer)
        // checkNotNull throws IllegalStateException when no owner is present, so the model is
        // never fetched without one.
        checkNotNull(owner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        val model = b2_2.b(owner, composer, 564614654, OrderHistoryFilterScreenViewModel::class.java, owner, composer)
            as OrderHistoryFilterScreenViewModel
        // Compose needs each replaceable group start matched by an end, so removing this call
        // unbalances the composition.
        composer.endReplaceableGroup()
        return model
    }
}
