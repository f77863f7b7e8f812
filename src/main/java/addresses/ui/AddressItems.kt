package addresses.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.settings.addresses.AddressesScreenState
import app.ui.action2.ActionDispatcher

/**
 * The address rows of AddressesContent, one AddressItemContent per address, all of one content type.
 * The screen adds its own add button after them.
 */
internal fun LazyListScope.addresses(state: AddressesScreenState, navigator: ActionDispatcher) {
    val itemContent = AddressItemContent(state.addresses, state, navigator)
    items(
        count = state.addresses.size,
        contentType = IndexedKeyMapper(state.addresses, NullKeyFunction),
    ) { index -> itemContent(this, index) }
}
