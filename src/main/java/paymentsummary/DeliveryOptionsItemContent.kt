package paymentsummary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.payment.state.PaymentSummaryScreenState
import ge.tnet.superapp.features.payment.models.checkout.details.DetailStateModel
import ge.tnet.superapp.features.payment.models.checkout.details.DetailsDeliveryOptionsStateModel

/**
 * One delivery option row; it shows as selected when it is the state's selected option (with none
 * selected, an empty option that matches no row).
 */
internal class DeliveryOptionsItemContent(
    private val models: List<DetailStateModel>,
    private val state: PaymentSummaryScreenState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        DeliveryOptionsSection(
            detailState = models[index],
            deliveryOption = state.selectedDeliveryOption ?: DetailsDeliveryOptionsStateModel(),
        )
    }
}
