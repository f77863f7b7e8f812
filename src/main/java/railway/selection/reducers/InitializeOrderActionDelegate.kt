/*
 * Starts an order for the tickets chosen on the search screen and routes the user to the next
 * step. The screen is set to Loading synchronously, then a coroutine calls
 * repository.initializeOrder on the io dispatcher. A success sets the state to OK and navigates by
 * order type: WEBVIEW opens seat selection with the returned URL, DIRECT opens passenger details
 * with a timeout, and any other type navigates nowhere. A failure stores the error in
 * UiState.Error.
 */
package railway.selection.reducers

import app.args.RailwayPassengerDetailsArgs
import app.args.RailwaySeatSelectionArgs
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.railway.search2.SearchContract
import app.railway.ticketmap.toPlaceModel
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.common.model.initializeOrder.InitializeOrderType
import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ComposeError
import railway.repository.RailwayRepository

class InitializeOrderActionDelegate(
    private val repository: RailwayRepository,
    private val dispatcherHolder: AddressDispatchers,
    private val actionDispatcher: ActionDispatcher
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action
    ) {
        // The casts throw if the screen or action has another type.
        screen as SearchContract
        val act = action as RailwaySelvoDorAction.InitializeOrder

        // Set before launching, so the screen shows Loading even while the coroutine waits to
        // start.
        screen.state.update {
            it.copy(
                uiState = UiState.Loading
            )
        }

        // Missing numeric fields in this snapshot fall back to 0 in the place models below.
        val placeInfo = screen.state.value.argsState

        coroutineScope.launch {
            withContext(dispatcherHolder.io) {
                // hasReservedSeat is true only when selectSeat exists and has seat selection
                // enabled. Disability counts only when the value equals 1. A non-null returnState
                // makes the purchase two-step and also decides whether a return place list is
                // sent, otherwise null.
                repository.initializeOrder(
                    hasReservedSeat = screen.state.value.selectSeat?.seatSelectionEnabled == true,
                    hasDisability = placeInfo.disability == 1,
                    isTwoStepBuying = screen.state.value.returnState != null,
                    departurePlaceList = screen.state.value.toPlaceModel(
                            isDeparture = true,
                            carId = placeInfo.departureNumber ?: 0,
                            seatId = placeInfo.arrivalNumber ?: 0,
                            adult = placeInfo.numberOfAdults ?: 0,
                            teen = placeInfo.numberOfTeenagers ?: 0
                        ),
                    returnPlaceList = screen.state.value.toPlaceModel(
                            isDeparture = false,
                            carId = placeInfo.departureNumber ?: 0,
                            seatId = placeInfo.arrivalNumber ?: 0,
                            adult = placeInfo.numberOfAdults ?: 0,
                            teen = placeInfo.numberOfTeenagers ?: 0
                        ).takeIf { screen.state.value.returnState != null }
                )
            }.onSuccess {
                val rdata = it.data

                // OK is set before the type is checked, so the loading state ends even when no
                // navigation follows.
                screen.state.update {
                    it.copy(
                        uiState = UiState.OK
                    )
                }

                when (it.type) {
                    InitializeOrderType.WEBVIEW -> {
                        // Without a URL nothing is dispatched and the screen stays on OK.
                        val webViewUrl = rdata.webViewUrl
                        if (webViewUrl != null) {
                            // The route is a string with encoded args. A missing departure title
                            // or description becomes an empty string, while the arrival fields may
                            // stay null.
                            actionDispatcher.dispatch(
                                NavigateAction(
                                    "RailwaySeatSelectionScreen?args=" + ComposeError.encodeArgs(
                                        RailwaySeatSelectionArgs(
                                            paymentId = rdata.paymentId,
                                            url = webViewUrl,
                                            departureTitle = rdata.departureInformation?.title
                                                ?: "",
                                            departureDescription = rdata.departureInformation?.description
                                                ?: "",
                                            arrivalTitle = rdata.arrivalInformation?.title,
                                            arrivalDescription = rdata.arrivalInformation?.description
                                        )
                                    )
                                )
                            )
                        }
                    }

                    InitializeOrderType.DIRECT -> {
                        val eventTimestamp = it.data.eventTimestamp
                        // DIRECT navigates only when the response carries an event timestamp.
                        if (eventTimestamp != null) {
                            actionDispatcher.dispatch(
                                NavigateAction(
                                    "RailwayPassengerDetailsScreen?args=" + ComposeError.encodeArgs(
                                        RailwayPassengerDetailsArgs(
                                            paymentId = rdata.paymentId,
                                            timeoutTimeStamp = with(eventTimestamp) {
                                                // The timeout is the end of the event window, so
                                                // start 1000 and duration 600 give 1600.
                                                start + duration
                                            }
                                        )
                                    )
                                )
                            )
                        }
                    }

                    else -> {}
                }
            }.onFailure { error ->
                screen.state.update {
                    // The thrown error is kept inside the state for the screen to render.
                    it.copy(
                        uiState = UiState.Error(error)
                    )
                }
            }
        }
    }
}
