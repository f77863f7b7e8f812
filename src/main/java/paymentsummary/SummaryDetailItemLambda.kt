package paymentsummary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.payment.state.PaymentSummaryScreenState

/**
 * The summary's second row: the product's category against the amount to pay.
 */
internal class SummaryDetailItemLambda(
    private val state: PaymentSummaryScreenState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LabelValueRow(label = state.productFilterCategory, value = state.totalAmount)
    }
}
