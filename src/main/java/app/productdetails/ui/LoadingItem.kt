/*
 * Draws a separator, then a retry view bound to the retry state. Pressing retry dispatches
 * ProductDetailsEvents.LoadData through the dispatcher.
 */
package app.productdetails.ui

import androidx.compose.runtime.Composable
import app.ui.action2.ActionDispatcher
import app.ui.components.AppDivider as Separator
import app.ui.retry.RetryState
import app.ui.retry.RetryView
import events.ProductDetailsEvents

public class LoadingItem(
    private val retryState: RetryState,
    private val navigator: ActionDispatcher,
) {
    @Composable
    public operator fun invoke() {
        Separator()
        RetryView(state = retryState, onRetry = { navigator.dispatch(ProductDetailsEvents.LoadData) })
    }
}
