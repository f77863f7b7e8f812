/*
 * Handles a ChangeScreenMode action on a SearchContract screen by switching the screen mode while
 * showing a loading state, then restoring the OK state after a short pause.
 */
package railway.selection.reducers

import app.ui.action2.Action
import app.railway.search2.SearchContract
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel

internal class ChangeScreenModeActionDelegate : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        // Both casts throw ClassCastException if this handler is given another screen or action
        // type.
        val screen = screen as SearchContract
        val action = action as RailwaySelvoDorAction.ChangeScreenMode

        val state = screen.state
        state.update { it.copy(uiState = UiState.Loading, screenMode = action.screenMode) }
        coroutineScope.launch {
            // The pause runs in the given scope, so if that scope is cancelled first, uiState
            // stays Loading.
            delay(300)
            screen.state.update { it.copy(uiState = UiState.OK) }
        }
    }
}
