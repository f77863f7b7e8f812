package currency.compare.ui

import ge.tnet.superapp.core.ui.models.UiState

/**
 * Sends SetNotification only outside Loading; during Loading, invoking it does nothing.
 */
class RefreshOnNotLoadingAction(
    val state: GarbeFenScreenState,
    val eventSink: ActionDispatcher
) : () -> Unit {
    override fun invoke() {
        if (state.uiState != UiState.Loading)
            eventSink(FilterAction.SetNotification)
    }
}
