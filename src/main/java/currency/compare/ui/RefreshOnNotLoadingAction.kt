/*
 * A no-argument callback that dispatches FilterAction.SetNotification through the given dispatcher
 * unless the captured state's uiState is Loading.
 */
package currency.compare.ui

import app.currency.state.GarbeFenScreenState
import app.ui.action2.ActionDispatcher
import filters.actions.FilterAction
import ge.tnet.superapp.core.ui.models.UiState

internal class RefreshOnNotLoadingAction(
    val state: GarbeFenScreenState,
    val eventSink: ActionDispatcher
) : () -> Unit {
    override fun invoke() {
        // uiState is read at call time, from the state instance given at construction.
        if (state.uiState != UiState.Loading)
            eventSink(FilterAction.SetNotification)
    }
}
