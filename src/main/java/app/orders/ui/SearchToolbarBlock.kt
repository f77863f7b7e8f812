/*
 * Wraps SearchToolbar, passing the caller's modifier and the history screen state through
 * unchanged.
 */
package app.orders.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.ui.SearchToolbar
import purchase.history.state.PurchaseAndPaymentHistoryScreenState

/** SEARCH TOOLBAR */
@Composable
internal fun SearchToolbarBlock(
    modifier: Modifier,
    content: PurchaseAndPaymentHistoryScreenState,
) {
    // Placement comes entirely from the modifier the caller supplies.
    SearchToolbar(
        modifier = modifier,
        viewState = content
    )
}
