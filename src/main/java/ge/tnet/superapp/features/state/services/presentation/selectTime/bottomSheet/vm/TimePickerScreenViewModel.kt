/*
 * Holds the time slots of one reservation day for a time picker bottom sheet and updates which
 * slot is selected when a time is tapped. The day comes from SavedStateHandle and is copied once
 * into uiState. Each TimeClicked event rebuilds the slot list through selectTimeSlot and consumes
 * the event. Any other action is returned, so later handlers receive it.
 */
package ge.tnet.superapp.features.state.services.presentation.selectTime.bottomSheet.vm

import androidx.lifecycle.SavedStateHandle
import app.reservation.days.ReservationDaysConfiguration
import app.reservation.days.ReservationTimeItem
import app.reservation.slots.selectTimeSlot
import app.selecttime.coroutines.toReservationDayItem
import app.reservation.state.TimePickerScreenState
import app.reservation.time.TimePickerScreenArgs
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationTimesStateModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timeselect.TimeEvent

class TimePickerScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher
) : SuperViewModel(
    actionDispatcher
) {

    /**
     * Construction throws NullPointerException when the "reservationDay" entry is missing, so the
     * screen must be opened with that argument.
     */
    private val reservationDayState = TimePickerScreenArgs(
        savedStateHandle.get<ReservationTimesStateModel>("reservationDay")
            ?: throw NullPointerException("parcel value not found")
    )

    val uiState = MutableStateFlow(
        TimePickerScreenState(
            dayId = reservationDayState.reservationDay.id,
            date = reservationDayState.reservationDay.date,
            timeSlots = reservationDayState.reservationDay.timeSlots.map {
                ReservationTimeItem(
                    time = it.time,
                    available = it.available,
                    selected = it.selected
                )
            }
        )
    )

    override fun onAction(action: Action): Action? = when (action) {
        is TimeEvent.TimeClicked -> {
            // The selection is worked out from the day passed in at construction, wrapped as a
            // one-day configuration, and not from the slots already held in uiState.
            val days = selectTimeSlot(
                selectedDayId = uiState.value.dayId,
                selectedSlot = action.time,
                reservationDays = ReservationDaysConfiguration(
                    listOf(reservationDayState.reservationDay.toReservationDayItem())
                )
            )

            uiState.update { state ->
                val timeSlots = days.lastOrNull()?.timeSlots ?: uiState.value.timeSlots
                state.copy(timeSlots = timeSlots)
            }
            null
        }
        else -> action
    }

}
