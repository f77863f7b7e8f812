package paymentsummary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.payment.state.PaymentSummaryScreenState

/**
 * The summary's first row: what is paid for (the payment's title) and its price.
 */
internal class SummaryItemLambda(
    private val state: PaymentSummaryScreenState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        PriceRow(label = state.title, price = state.productPrice)
    }
}
