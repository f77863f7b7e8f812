/*
 * Shows a one-button alert dialog about favourite addresses. Its title, message and icon all come
 * from isDelete: the delete texts with an info icon when true, and the create texts with a star
 * icon when false.
 */
package addresses.favorite

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import ge.tnet.superapp.R
import ui.datepicker.AlertDialogComponent

@Composable
fun FavoriteAddressDialog(
    isDelete: Boolean,
    onDismissRequest: () -> Unit
) {
    AlertDialogComponent(
        title = if (isDelete) {
            stringResource(R.string.addresses_delete_favorite_address)
        } else {
            stringResource(R.string.addresses_create_favorite_address)
        },
        message = if (isDelete) {
            stringResource(R.string.addresses_deleted_favorite_address_info)
        } else {
            stringResource(R.string.addresses_favorite_address_info)
        },
        icon = if (isDelete) {
            R.drawable.ic_info
        } else {
            R.drawable.ic_star
        },
        primaryAction = CommandAction(
            label = stringResource(R.string.button_understood),
            enabled = true,
            action = StubAction
        ),
        onDismiss = onDismissRequest
    )
}
