/*
 * Drives the reservation time selection screen. It reads a payment id from the navigation
 * arguments, keeps the screen state in a flow and reacts to reservation events sent through the
 * action dispatcher. Construction dispatches GetReservationTimesEvent, so the first load goes
 * through the same onAction path as later requests. Selecting a time updates the chosen slot in
 * state. A retry either asks for confirmation on ChangeReservationDialogScreen or makes the
 * reservation directly. Loading and reserving run as coroutines in viewModelScope, so they end
 * when the view model is cleared.
 */
package ge.tnet.superapp.features.state.services.presentation.selectTime.vm

import app.navigation.decodeUrlArgument
import app.navigation.encodeUrlArgument
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dispatchers.AddressDispatchers
import app.navigation.args.SelectReservationTimeScreenArgs
import app.reservation.days.ReservationDaysConfiguration
import app.reservation.events.ReservationEvent
import app.reservation.slots.selectTimeSlot
import app.selecttime.coroutines.getReservationTimes
import app.selecttime.coroutines.makeReservation
import strings.StringProvider
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.ActionNavigateBackTo
import app.ui.reservation.SelectTimeScreenState
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import publicservices.repository.ServicesRepository

class SelectTimeScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    val addressDispatchers: AddressDispatchers?,
    val queueReservationRepository: ServicesRepository,
    val stringProvider: StringProvider
) : SuperViewModel(actionDispatcher) {

    /**
     * A missing "paymentId" gives an empty string instead of failing; a present value is
     * URL-decoded first.
     */
    val args = SelectReservationTimeScreenArgs(
        savedStateHandle.get<String>("paymentId")?.let { it.decodeUrlArgument() } ?: ""
    )

    val state = MutableStateFlow(SelectTimeScreenState())

    init {
        actionDispatcher.dispatch(ReservationEvent.GetReservationTimesEvent)
    }

    override fun onAction(action: Action): Action? = when (action) {
        is ReservationEvent.GetReservationTimesEvent -> {
            viewModelScope.launch { getReservationTimes() }
            null
        }

        is ReservationEvent.TimeSelectedEvent -> {
            // When the time is to be shown in the centre, navigation back to the time selection
            // route is dispatched before the state update.
            if (action.showTimeInCenter)
                actionDispatcher.dispatch(
                    ActionNavigateBackTo("SelectReservationTimeScreen?paymentId={paymentId}")
                )

            // The new day list is built from the configuration already in state and is wrapped
            // again as a ReservationDaysConfiguration.
            val reservationTimes = selectTimeSlot(
                selectedDayId = action.dayId,
                selectedSlot = action.time,
                reservationDays = state.value.reservationTimes
            )

            state.update { state ->
                state.copy(
                    showTimeInCenter = action.showTimeInCenter,
                    reservationTimes = ReservationDaysConfiguration(reservationTimes)
                )
            }
            null
        }

        is ReservationEvent.RetryReservationEvent -> {
            // An already chosen date is confirmed in a dialog before the reservation is changed
            if (state.value.reservationDate.isNotEmpty()) {
                val selectedDate = state.value.reservationDate
                // The date is URL-encoded so that characters in it cannot break the route's query
                // string.
                val route = "ChangeReservationDialogScreen?selectedDate=" + selectedDate.encodeUrlArgument()
                actionDispatcher.dispatch(NavigateAction(destination = route))
            } else {
                viewModelScope.launch { makeReservation() }
            }
            null
        }

        is ReservationEvent.MakeReservationEvent -> {
            viewModelScope.launch { makeReservation() }
            null
        }

        else -> action
    }

    /**
     * ERROR maps to ic_alert and every other type maps to ic_done.
     * SelectTimeAlertSnackBarInterceptor consumes the dispatched event when it is registered.
     */
    fun showAlertSnackBar(text: String, type: AlertSnackBarType) {
        actionDispatcher.dispatch(
            ReservationEvent.ShowAlertSnackBarEvent(
                alertSnackBarText = text,
                icon = when (type) {
                    AlertSnackBarType.ERROR -> R.drawable.ic_alert
                    else -> R.drawable.ic_done
                }
            )
        )
    }

}
