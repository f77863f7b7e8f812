/*
 * Handles the dashboard load request for the railway search screen. When the screen's state is
 * already OK and the request is not forced, it only logs and returns. Otherwise it sets a
 * loading-type state on the screen's state flow and launches the fetch in the given coroutine
 * scope. The fetch runs through GetDashboardInvokeContinuation, which receives this delegate,
 * whose repository and featureToggles are public, together with the screen.
 */
package railway.dashboard.actions

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.railway.search.RailwaySearchContract
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.common.model.dashboard.SeatOptionStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.SeatType
import ge.tnet.superapp.features.railway.dashboard.codegen.DashboardAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import railway.repository.RailwayRepository
import timber.log.Timber

class GetDashboardActionDelegate(
    val repository: RailwayRepository,
    val featureToggles: AddressDispatchers,
    private val actionDispatcher: ActionDispatcher
) : ScreenEffectHandler<RailwaySearchContract, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: RailwaySearchContract,
        action: Action
    ) {
        // Any action other than GetDashboard makes this cast throw ClassCastException.
        val actionData = action as DashboardAction.GetDashboard
        // Timber.tag applies only to the next log call, so the tag is set again before each one.
        Timber.tag("GetDashboardActionDelegate")
        Timber.d(screen.state.value.toString())
        val isInitialState = screen.state.value.uiState == UiState.OK
        // A forced request always gets past this check, even when the state is already OK.
        if (isInitialState && !actionData.force) {
            Timber.tag("GetDashboardActionDelegate")
            Timber.i("skipped, state is not initial")
        } else {
            screen.state.update {
                // Traced cases: force with fromDeeplink gives Refreshing, fromDeeplink without
                // force gives OK, and no fromDeeplink gives Loading whatever force is.
                val uiState = if (actionData.force && screen.state.value.fromDeeplink) UiState.Refreshing else if (screen.state.value.fromDeeplink) UiState.OK else UiState.Loading
                it.copy(uiState = uiState, fromDeeplink = screen.state.value.fromDeeplink)
            }
            // The fetch runs on the injected dispatcher and ends in either OK, with the sections
            // mapped, or Error with the thrown cause.
            coroutineScope.launch {
                // The continuation is invoked with the launched coroutine's own scope as its
                // receiver.
                GetDashboardInvokeContinuation(this@GetDashboardActionDelegate, screen).invoke(this)
            }
        }
    }

    // Amount of the first seat option of the given type, or 0 when there is none.
    fun seatAmount(type: SeatType, options: List<SeatOptionStateModel>): Int =
        options.firstOrNull { it.type == type }?.amount ?: 0

}
