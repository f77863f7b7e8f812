/*
 * Reports a click on a reservation detail. After clearing focus, it dispatches
 * ReservationDetailClicked with the detail state rather than an update.
 */
package constraints3

import androidx.compose.ui.focus.FocusManager
import app.reservation.ReservationDetailsAction
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueStateModel

class SubmitReservationValueAction(
    private val loading: FocusManager,
    private val eventSink: ActionDispatcher,
    private val valueState: ReservationDetailsValueStateModel,
): Function0<Unit> {

    override fun invoke() {
        // The keyboard focus is cleared (forced) before dispatch.
        loading.clearFocus(true)
        // Only the detail state travels with the action; no reservation id is attached.
        eventSink.dispatch(
            action = ReservationDetailsAction.ReservationDetailClicked(valueState)
        )
    }
}
