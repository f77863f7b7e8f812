/*
 * Holds the time picker screen's state as an immutable data class. Its defaults describe a
 * placeholder view.
 */
package app.reservation.state

import app.reservation.days.ReservationTimeItem

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDateStateModel

data class TimePickerScreenState(
    val uiState: UiState = UiState.OK,
    val showPlaceholders: Boolean = true,
    val dayId: String = "",
    val date: ReservationDateStateModel = ReservationDateStateModel("10/10/2010", "10", "","December", "Thursday"),
    val timeSlots: List<ReservationTimeItem> = (0..7).map {
        /**
         * Because `0..7` includes both ends, the default list holds eight identical slots. Each
         * slot is "10:00" with both flags false, and the range index is ignored.
         */
        ReservationTimeItem("10:00", false, false)
    }
)
