/*
 * Builds a confirmation dialog for cancelling a reservation. The title, message and button labels
 * come from string resources; the yes button carries the order-cancel event and the no button a
 * no-op action.
 */
package ui.reservation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import events.OrderEvents
import ge.tnet.superapp.R
import ui.datepicker.AlertDialogComponent

/**
 * Creates dialog for reservation screen
 * @param onDismissRequest function, which should be called when dialog is dismissed
 */
@Composable
fun cancelReservationDialog(
    onDismissRequest: () -> Unit,
) {
    // Dismissal is passed to the caller's onDismissRequest, so the caller decides how the dialog
    // is hidden.
    AlertDialogComponent(
        title = stringResource(R.string.receipts_picker_screen_cancel_reservation),
        primaryAction = CommandAction(
            label = stringResource(R.string.button_yes),
            true,
            action = OrderEvents.CancelOrder
        ),
        secondaryAction = CommandAction(label = stringResource(R.string.button_no), true, action = StubAction),
        message = stringResource(R.string.cancel_order_dialog_description),
        icon = R.drawable.ic_info,
        onDismiss = onDismissRequest,
    )
}
