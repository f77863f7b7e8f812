/*
 * Shows a confirmation alert about changing an order on the given date. The yes button dispatches
 * ReservationEvent.MakeReservationEvent, and the no button carries StubAction. Dismissal is
 * reported through the caller's callback.
 */
package ui.changeorder

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.reservation.events.ReservationEvent
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import ge.tnet.superapp.R
import ui.datepicker.AlertDialogComponent

@Composable
fun ChangeOrderDialog(
        selectedDate: String,
        onDismissRequest: () -> Unit
) {

  val title = stringResource(id = R.string.change_order_dialog_title)
  // The date goes in as the format argument of the description string resource.
  val description = stringResource(id = R.string.change_order_dialog_description, selectedDate)

  val yesButtonAction =
          CommandAction(
                  label = stringResource(id = R.string.button_yes),
                  enabled = true,
                  action = ReservationEvent.MakeReservationEvent
          )
  // The no button carries StubAction, not onDismissRequest; only onDismiss below is wired to the
  // callback.
  val noButtonAction =
          CommandAction(
                  label = stringResource(id = R.string.button_no),
                  enabled = true,
                  action = StubAction
          )

  AlertDialogComponent(
          title = title,
          message = description,
          icon = R.drawable.ic_info,
          primaryAction = yesButtonAction,
          secondaryAction = noButtonAction,
          onDismiss = onDismissRequest
  )
}
