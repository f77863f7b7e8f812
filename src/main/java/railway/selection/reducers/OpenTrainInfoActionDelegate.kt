/*
 * Opens or closes the train info panel. It stores the requested open flag and resets train info to
 * a loading state. When opening, it launches a coroutine that runs TrainInfoLoadContinuation to
 * fetch and fill the info. The repository and the dispatcher holder are exposed as fields so that
 * the continuation can read them.
 */
package railway.selection.reducers

import app.ui.action2.Action
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import railway.repository.RailwayRepository
import app.railway.search2.SearchContract
import app.railway.screens.TrainInfoState

internal class OpenTrainInfoActionDelegate(
    val repository: RailwayRepository,
    val sessionStore: AddressDispatchers
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action
    ) {

        screen as SearchContract
        action as RailwaySelvoDorAction.OpenTrainInfo

        // The reset runs on close as well as open, so closing discards loaded info and every
        // reopen fetches again.
        screen.state.update {

            it.copy(
                openTrainInfo = action.value,
                trainInfo = TrainInfoState(uiState = UiState.Loading)
            )

        }

        if (action.value) {

            // The load runs in the caller's scope, so cancelling that scope stops it before any
            // result is written.
            coroutineScope.launch {
                TrainInfoLoadContinuation(
                    delegate = this@OpenTrainInfoActionDelegate,
                    action = action,
                    screen = screen
                )()
            }

        }

    }

}
