package app.pressinteraction

import ge.tnet.superapp.features.state.services.api.models.ReservationsResponse
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDateStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationTimeSlotStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationTimesStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationsStateModel

/** The days and time slots a service offers, as the time picker shows them: no slot selected yet. */
fun ReservationsResponse.toReservationsStateModel(): ReservationsStateModel = ReservationsStateModel(
    reservationDate = reservationDate,
    slots = slots.map { day ->
        ReservationTimesStateModel(
            id = day.id,
            date = ReservationDateStateModel(
                fullDate = day.date.fullDate,
                num = day.date.num,
                numColor = day.date.numColor,
                month = day.date.month,
                day = day.date.day,
            ),
            timeSlots = day.timeSlots.map { ReservationTimeSlotStateModel(time = it.time, available = it.available, selected = false) },
        )
    },
)
