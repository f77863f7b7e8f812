/*
 * Handles a PageIsReady action by setting the subscription screen state's uiState to OK, which
 * marks the page as loaded.
 */
package sydevia

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.ui.action2.Action
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.seat.selection.codegen.SeatSelectionScreenAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import subscription.viewmodel.SubscriptionContract

class LoadingCompleteHandler() : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action,
    ) {
        val commands = screen as SubscriptionContract
        // The cast works as a check: any other action type throws ClassCastException before the
        // state is touched.
        action as SeatSelectionScreenAction.PageIsReady

        coroutineScope.launch {
            delay(1000)
        }

        // update applies the copy atomically, so every other state field stays as it was.
        commands.state.update {
            it.copy(uiState = UiState.OK)
        }
    }
}
