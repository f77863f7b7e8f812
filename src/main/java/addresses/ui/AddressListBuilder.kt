/*
 * Fills a lazy list with one row per address in the screen state, then appends one trailing item
 * only when at least one address exists.
 */
package addresses.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.action2.ActionDispatcher
import app.settings.addresses.AddressesScreenState

class AddressListBuilder(
    private val state: AddressesScreenState,
    private val navigator: ActionDispatcher,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = state.addresses
        scope.items(
            count = items.size,
            key = null,
            contentType = IndexedKeyMapper(items, NullKeyFunction),
            itemContent = AddressItemContent(items, state, navigator),
        )
        if (state.addresses.isNotEmpty()) {
            scope.item {
                AddressesComposables.ItemContent()
            }
        }
    }
}
