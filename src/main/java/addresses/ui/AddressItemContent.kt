/*
 * Renders one address row for the given index, passing the screen's selection state to
 * AddressItem, wiring row taps to select-for-edit and menu taps to the options menu, and draws a
 * dotted separator below the row.
 */
package addresses.ui

import address.AddressItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.action2.ActionDispatcher
import app.settings.addresses.AddressesScreenState
import app.ui.DottedLine
import ge.tnet.superapp.features.settings.api.models.addresses.AddressAPIModel

class AddressItemContent(
    private val addresses: List<AddressAPIModel>,
    private val state: AddressesScreenState,
    private val navigator: ActionDispatcher,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Indexes directly, and the list builder passes count equal to this same list's size, so
        // only indices 0 until size arrive here.
        val address = addresses[index]
        AddressItem(
            isSelected = state.isSelectAddress,
            selectedAddressId = state.selectedAddressId.orEmpty(),
            title = address.title,
            address = address.address,
            isDefaultAddress = address.isMain,
            addressId = address.id,
            onAddressClick = EditAddressAction(navigator, address),
            onMenuIconClick = AddressOptionsAction(navigator, address),
        )
        DottedLine()
    }
}
