/*
 * Opens the terms dialog for a checkbox reservation detail by navigating to a route that carries
 * the popup's title and content as URL-encoded arguments.
 */
package constraints3

import app.navigation.encodeUrlArgument
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueStateModel

class ShowCheckboxPopupAction(
    private val eventSink: ActionDispatcher,
    private val valueState: ReservationDetailsValueStateModel,
): Function0<Unit> {

    /**
     * valueState must be a CheckboxReservationDetail, or the cast throws. When its popup is null,
     * nothing is dispatched and no dialog opens.
     */
    override fun invoke() {
        (valueState as ReservationDetailsValueStateModel.CheckboxReservationDetail)
            .popup?.let { popup ->
                eventSink.dispatch(
                    action = NavigateAction(
                        destination = "InsuranceTermsAndConditionsDialogScreen?title=${popup.title.encodeUrlArgument()},description=${popup.content.encodeUrlArgument()}"
                    )
                )
            }
    }
}
