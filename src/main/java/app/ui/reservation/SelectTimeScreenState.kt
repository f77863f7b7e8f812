package app.ui.reservation

import app.reservation.days.ReservationDaysConfiguration
import app.reservation.mapper.toWorkDayConfig
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDateStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationTimeSlotStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationTimesStateModel
import java.util.UUID

/**
 * The default is a placeholder of five days with five slots each, every slot "10:00", enabled and
 * unselected.
 */
data class SelectTimeScreenState(
    val uiState: UiState = UiState.Loading,
    val showPlaceholders: Boolean = true,
    val showTimeInCenter: Boolean = false,
    val reservationTimes: ReservationDaysConfiguration = ReservationDaysConfiguration(
        workDaysConfig =
            List(5) {
                /**
                 * Each placeholder day gets a random UUID, so two default states never compare
                 * equal.
                 */
                ReservationTimesStateModel(
                    day = UUID.randomUUID().toString(),
                    reservedDateModel = ReservationDateStateModel(
                        day = "", month = "", year = "",
                        startTime = "", endTime = ""
                    ),
                    workingHours = List(5) {
                        // Every slot is identical: the same time, enabled and not selected.
                        ReservationTimeSlotStateModel(
                            time = "10:00", isEnabled = true, isSelected = false
                        )
                    }
                )
            }.map { it.toWorkDayConfig() }
    ),
    val reservationDate: String = ""
)
