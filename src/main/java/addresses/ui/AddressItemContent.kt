package addresses.ui

import address.AddressItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.action2.ActionDispatcher
import app.settings.addresses.AddressesScreenState
import app.ui.DottedLine
import ge.tnet.superapp.features.settings.api.models.addresses.AddressAPIModel

class AddressItemContent(
    private val addresses: List<AddressAPIModel>,
    private val state: AddressesScreenState,
    private val navigator: ActionDispatcher,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // index is valid because the list count is set to addresses.size in AddressListBuilder.
        val address = addresses[index]
        AddressItem(
            isSelectAddress = state.isSelectAddress,
            selectedAddressId = state.selectedAddressId.orEmpty(),
            title = address.title,
            address = address.address,
            isMain = address.isMain,
            addressId = address.id,
            onAddressSelect = EditAddressAction(navigator, address),
            onSelectOptionClick = AddressOptionsAction(navigator, address),
            composer = composer,
            changed = 0,
        )
        // A dotted divider follows every item, including the last.
        DottedLine()
    }
}
