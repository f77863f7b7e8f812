/*
 * Shows a non-scrolling bottom sheet with three menu rows for one address: toggle main status,
 * edit and delete. Each row's tap sends an action through the dispatcher taken from
 * ActionHandlerLocal. The sheet keeps no state of its own, so the caller must pass the current
 * main-address flag, which picks the first row's text and icon.
 */
package addresses.edit

import app.navigation.encodeUrlArgument
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.address.action.AddressAction
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalSizes
import app.ui.action2.ActionHandlerLocal
import app.ui.action2.NavigateAction
import io.BottomSheetLayoutComponent
import app.uploadimage.UploadMenuItem
import ge.tnet.superapp.R

@Composable
fun EditAddressSheet(
    addressId: String,
    isMainAddress: Boolean
) {
    BottomSheetLayoutComponent(
        title = stringResource(R.string.addresses_edit_address_title),
        isScrollable = false,
        content = {
            EditAddressActions(
                addressId = addressId,
                isMainAddress = isMainAddress
            )
        }
    )
}

@Composable
fun EditAddressActions(
    addressId: String,
    isMainAddress: Boolean
) {
    val actionDispatcher = ActionHandlerLocal.current

    Column(
        verticalArrangement = Arrangement.spacedBy(LocalSizes.current.spacing.item)
    ) {
        // The flag picks both text and icon, so true shows the cancel-main-status row with the
        // remove icon and false shows the make-main row.
        val titleRes = if (isMainAddress) R.string.addresses_cancel_main_status else R.string.addresses_choose_as_a_main_address
        val iconRes = if (isMainAddress) R.drawable.ic_remove_fav else R.drawable.ic_make_fav

        UploadMenuItem(
            stringRes = titleRes,
            iconRes = iconRes,
        ) {
            // isMain carries the address's current status, not the wanted one, so true means the
            // address is main right now.
            actionDispatcher.dispatch(AddressAction.MakeAddressFavorite(addressId = addressId, isMain = isMainAddress))
        }

        UploadMenuItem(
            stringRes = R.string.addresses_edit_address,
            iconRes = R.drawable.ic_edit,
        ) {
            actionDispatcher.dispatch(AddressAction.EditAddress(addressId = addressId))
        }

        UploadMenuItem(
            stringRes = R.string.addresses_delete_address,
            iconRes = R.drawable.ic_trash_bin,
            iconColor = LocalColors.current.danger.primary,
            iconBackgroundColor = LocalColors.current.danger.secondary
        ) {
            // Delete does not remove the address here; it only opens a dialog route.
            actionDispatcher.dispatch(
                NavigateAction(
                    destination = "DeleteAddressDialogScreen?addressId=" + addressId.encodeUrlArgument()
                )
            )
        }

        // The spacer has zero height in a Column, but spacedBy still puts one item gap before it,
        // which leaves that gap below the last row.
        Spacer(Modifier.width(LocalSizes.current.spacing.item))
    }
}
