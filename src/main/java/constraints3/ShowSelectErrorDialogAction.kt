/*
 * Shows an error info dialog for a select reservation detail. The dialog is titled with the
 * detail's label and shows the select's error message.
 */
package constraints3

import app.navigation.args.InfoDialogScreenArgsHelper
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.navigation.models.dialog.InfoDialogType
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueStateModel

class ShowSelectErrorDialogAction(
    private val eventSink: ActionDispatcher,
    private val valueState: ReservationDetailsValueStateModel
): Function0<Unit> {

    override fun invoke() {
        // A null label gives an empty title instead of failing.
        val title = valueState.label.orEmpty()
        // The cast requires a SelectReservationDetail. A null errorMessage becomes an empty
        // message, so the dialog still opens.
        val message = (valueState as ReservationDetailsValueStateModel.SelectReservationDetail).errorMessage.orEmpty()
        eventSink.dispatch(
            action = NavigateAction(
                destination = InfoDialogScreenArgsHelper.infoDialogScreenRoute(
                    type = InfoDialogType.ERROR,
                    title,
                    message,
                    true
                )
            )
        )
    }
}
