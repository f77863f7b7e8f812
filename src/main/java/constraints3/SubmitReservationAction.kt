/*
 * Clears focus, then dispatches a reservation detail update that names only the reservation id and
 * the detail state, without an explicit value.
 */
package constraints3

import androidx.compose.ui.focus.FocusManager
import app.reservation.ReservationDetailsAction
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueStateModel

class SubmitReservationAction(
    private val loading: FocusManager,
    private val eventSink: ActionDispatcher,
    private val reservation: ReservationDetailsStateModel,
    private val valueState: ReservationDetailsValueStateModel,
): Function0<Unit> {

    /**
     * Same as SubmitReservationDetailsAction: focus cleared, then an update carrying only the
     * reservation id and detail.
     */
    override fun invoke() {
        // The forced clear closes the keyboard even if the focused field would otherwise keep
        // focus.
        loading.clearFocus(true)
        // Omitting value relies on the default that UpdateReservationDetails declares for that
        // parameter.
        eventSink.dispatch(
            action = ReservationDetailsAction.UpdateReservationDetails(
                reservationDetailsId = reservation.id,
                reservationDetail = valueState
            )
        )
    }
}
