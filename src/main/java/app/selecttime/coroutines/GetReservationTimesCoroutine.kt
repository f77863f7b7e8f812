/*
 * Loads the reservation slots for args.paymentId on an IO dispatcher and stores the outcome in the
 * view model's state. A success fills the day list and reservationDate, and a failure stores the
 * error with an empty day list; both hide placeholders.
 */
package app.selecttime.coroutines

import app.reservation.days.ReservationDaysConfiguration
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.state.services.presentation.selectTime.vm.SelectTimeScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun SelectTimeScreenViewModel.getReservationTimes() {
    // Uses Dispatchers.IO whenever addressDispatchers or its io is null.
    val queueReservationsResult = withContext(addressDispatchers?.io ?: Dispatchers.IO) {
        queueReservationRepository.getReservations(args.paymentId)
    }

    queueReservationsResult.onSuccess { queueReservations ->
        state.update {
            // A null reservationDate becomes an empty string, and makeReservation checks that
            // string to choose between going back and opening checkout.
            it.copy(
                uiState = UiState.OK,
                showPlaceholders = false,
                reservationTimes = ReservationDaysConfiguration(
                    queueReservations.slots.map { it.toReservationDayItem() }
                ),
                reservationDate = queueReservations.reservationDate.orEmpty()
            )
        }
    }

    queueReservationsResult.exceptionOrNull()?.let { error ->
        state.update {
            // reservationDate is left unchanged here, so a value from an earlier load survives a
            // failed reload.
            it.copy(
                uiState = UiState.Error(error),
                showPlaceholders = false,
                reservationTimes = ReservationDaysConfiguration(listOf())
            )
        }
    }
}
