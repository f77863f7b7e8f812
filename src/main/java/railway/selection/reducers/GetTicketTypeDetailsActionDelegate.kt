/*
 * Handles the ticket-details request for a search screen. The request runs only when the screen is
 * not already OK or the action is forced. When it runs, state moves to Loading, edit-flow flags
 * are reset and, for requests from the edit flow, the chosen ticket ids and subscription id are
 * cleared. It then decides whether the return date goes along and launches
 * GetTicketDetailsContinuation with the resulting args snapshot.
 */
package railway.selection.reducers

import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.railway.search2.SearchContract
import app.ui.action2.Action
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorAction
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import railway.repository.RailwayRepository
import ticket.TicketDirection
import timber.log.Timber

class GetTicketTypeDetailsActionDelegate(
    internal val repository: RailwayRepository,
    internal val dispatcherHolder: AddressDispatchers,
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action,
    ) {
        // Both casts throw ClassCastException if the screen is not a SearchContract or the action
        // is not GetTicketDetails.
        screen as SearchContract
        val act = action as RailwaySelvoDorAction.GetTicketDetails

        Timber.tag("GetTicketTypeDetailsActionDelegate")
        Timber.d(screen.state.value.toString())
        // For example, uiState OK with force false skips to the else branch, while force true
        // refetches even from OK.
        if (screen.state.value.uiState != UiState.OK || act.force) {
            screen.state.update {
                // Without a return date the mode is pinned to DEPARTURE, so a one-way search never
                // stays in the return direction.
                it.copy(
                    uiState = UiState.Loading,
                    screenMode = if (screen.state.value.argsState.returnDate == null) TicketDirection.DEPARTURE else screen.state.value.screenMode,
                    openEditFlow = false,
                    canProceed = false,
                    selectedDataState =
                        it.selectedDataState.copy(
                            departureTicketId = if (act.fromEditFlow) "" else it.selectedDataState.departureTicketId,
                            returnTicketId = if (act.fromEditFlow) "" else it.selectedDataState.returnTicketId
                        ),
                    argsState =
                        it.argsState.copy(
                            subscriptionId = if (act.fromEditFlow) {
                                // Leaving the edit flow drops the subscription id together with
                                // both ticket ids cleared above.
                                null
                            } else {
                                screen.state.value.argsState.subscriptionId
                            }
                        )
                )
            }
            // The return date is only sent when the departure is not after it
            val returnDate = screen.state.value.argsState.returnDate
            val breakPoint = if (returnDate != null) {
                // A missing departure date counts as departing after the return, so breakPoint
                // becomes null. Equal dates give isAfter false, so the return date is kept.
                val departsAfterReturn = screen.state.value.argsState.departureDate?.let {
                    parseTicketDate(it).isAfter(
                        parseTicketDate(returnDate)
                    )
                } ?: true
                if (!departsAfterReturn) {
                    screen.state.value.argsState.returnDate
                } else {
                    null
                }
            } else {
                null
            }

            // Read after the update, so the snapshot already holds the cleared subscription id.
            val state = screen.state.value.argsState

            coroutineScope.launch {
                // The delegate itself is passed along; its repository and dispatcherHolder are
                // internal rather than private.
                GetTicketDetailsContinuation(this@GetTicketTypeDetailsActionDelegate, state, breakPoint, screen).invoke(this)
            }
        } else {
            Timber.tag("GetTicketTypeDetailsActionDelegate")
            // Logged at wtf level whenever a non-forced request arrives while the screen is
            // already OK.
            Timber.wtf("skipped, state is not initial")
        }
    }
}
