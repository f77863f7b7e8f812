/*
 * Wraps StateContent, passing the history screen state through unchanged as its view state.
 */
package app.orders.ui

import androidx.compose.runtime.Composable
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.ui.StateContent
import purchase.history.state.PurchaseAndPaymentHistoryScreenState

/** STATE CONTENT */
@Composable
internal fun StateContentBlock(content: PurchaseAndPaymentHistoryScreenState) {
    StateContent(viewState = content)
}
