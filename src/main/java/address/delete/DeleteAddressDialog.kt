package address.delete

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.address.action.AddressAction
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import ge.tnet.superapp.R
import ui.datepicker.AlertDialogComponent

/**
 * "Delete the address?": yes sends DeleteAddress for this id (the addresses view model deletes it and
 * closes the options sheet), no sends nothing; either answer closes the dialog through navigateBack.
 */
@Composable
fun DeleteAddressDialog(addressId: String, navigateBack: () -> Unit) {
    AlertDialogComponent(
        title = stringResource(R.string.addresses_delete_address),
        icon = R.drawable.ic_info,
        primaryAction = CommandAction(
            stringResource(R.string.button_yes),
            enabled = true,
            action = AddressAction.DeleteAddress(addressId)
        ),
        secondaryAction = CommandAction(label = stringResource(R.string.button_no), enabled = true, action = StubAction),
        onDismiss = navigateBack
    )
}
