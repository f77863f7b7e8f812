/*
 * Supplies LazyRow content. When invoked with the row's scope, it adds one ProductItemContent per
 * entry of items and passes each one the whole list, the state and the click callback.
 */
package app.home.dashboard

import androidx.compose.foundation.lazy.LazyListScope
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.api.models.withProductsAndBanners.WithProductsAndBannersModel

/** LazyRow content: one card per item, keyed by index. */
class ProductRowContent(
    private val items: List<WithProductsAndBannersModel>,
    private val state: UiState,
    private val onItemClicked: (WithProductsAndBannersModel) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Keys are the positions themselves and each content type is the item at that position, so
        // a key follows list position, not the item.
        scope.items(
            count = items.size,
            key = ToIntMapper.Instance,
            contentType = ItemGetter(items),
            itemContent = { index ->
                ProductItemContent(
                    items = items,
                    state = state,
                    onItemClicked = onItemClicked,
                    index = index,
                )
            },
        )
    }
}
