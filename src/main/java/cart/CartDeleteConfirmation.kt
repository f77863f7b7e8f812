/*
 * Shows a yes/no alert that asks the user to confirm deleting the selected cart items, with the
 * item count formatted into the title.
 */
package cart

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.cart.events.CartEvent
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import ge.tnet.superapp.R
import ui.datepicker.AlertDialogComponent

@Composable
fun DeleteConfirmationDialog(count: Int, onDismissRequest: () -> Unit) {
    AlertDialogComponent(
        title = stringResource(R.string.cart_screen_multiple_item_delete_confirmation, count),
        icon = R.drawable.ic_info,
        primaryAction = CommandAction(
            stringResource(R.string.button_yes),
            enabled = true,
            action = CartEvent.ConfirmSelectedItemsDelete
        ),
        secondaryAction = CommandAction(label = stringResource(R.string.button_no), enabled = true, action = StubAction),
        onDismiss = onDismissRequest
    )
}
