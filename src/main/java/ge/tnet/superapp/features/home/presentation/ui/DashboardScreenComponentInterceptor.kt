package ge.tnet.superapp.features.home.presentation.ui

import androidx.compose.foundation.lazy.LazyListState
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import dashboard.action.ScrollToTopAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Home's scroll-to-top handler: takes every ScrollToTopAction off the bus; the default variant
 * scrolls [listState] to its first item in [coroutineScope] (the composition's, so a pending
 * scroll is cancelled when the screen leaves).
 */
class DashboardScreenComponentInterceptor(
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
) : ActionDispatcherInterceptor {

    override val actionDispatcherInterceptorId: String get() {
        return "DashboardScreenComponentInterceptor"
    }

    // Scroll-to-top actions are consumed here; everything else passes through
    override fun onAction(action: Action): Action? {
        if (action !is ScrollToTopAction) {
            return action
        }
        // Only the default variant scrolls. Any other ScrollToTopAction subtype still
        // reaches the null return below, so it is consumed without scrolling.
        if (action is ScrollToTopAction.ScrollToTopDefault) {
            coroutineScope.launch { listState.scrollToItem(0, 0) }
        }

        // Null is the consumed result, so a scroll-to-top action is never passed on from
        // here.
        return null
    }
}
