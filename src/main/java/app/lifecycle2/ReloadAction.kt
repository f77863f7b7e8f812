/*
 * Dispatches a banner management action with the current banner's id, but only when the UI state
 * is OK and a banner is present; otherwise it does nothing.
 */
package app.lifecycle2

import app.petrol.actions.PetrolAction
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.core.ui.models.UiState
import petrol.state.PetrolAnalyticsScreenState

internal class ReloadAction(
    private val state: PetrolAnalyticsScreenState,
    private val viewModel: ActionDispatcher,
) : Function0<Unit> {
    override fun invoke() {
        if (state.uiState is UiState.OK) {
            state.data.banner?.let { viewModel.dispatch(PetrolAction.ManageBanner(it.id)) }
        }
    }
}
