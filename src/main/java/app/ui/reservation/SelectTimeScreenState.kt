/*
 * Holds the time-selection screen state, which by default is loading with placeholders shown and
 * an empty reservation date. Each construction that omits reservationTimes builds a new default:
 * five day models, each holding five identical available, unselected 10:00 slots. These models are
 * then mapped through toReservationDayItem into a ReservationDaysConfiguration.
 */
package app.ui.reservation

import app.reservation.days.ReservationDaysConfiguration
import app.selecttime.coroutines.toReservationDayItem
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDateStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationTimeSlotStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationTimesStateModel
import java.util.UUID

data class SelectTimeScreenState(
    val uiState: UiState = UiState.Loading,
    val showPlaceholders: Boolean = true,
    val showTimeInCenter: Boolean = false,
    val reservationTimes: ReservationDaysConfiguration = ReservationDaysConfiguration(
            List(5) {
                ReservationTimesStateModel(
                    id = UUID.randomUUID().toString(),
                    date = ReservationDateStateModel(
                        fullDate = "", num = "", numColor = "",
                        month = "", day = ""
                    ),
                    timeSlots = List(5) {
                        ReservationTimeSlotStateModel(
                            time = "10:00", available = true, selected = false
                        )
                    }
                )
            }.map { it.toReservationDayItem() }
    ),
    val reservationDate: String = ""
)
