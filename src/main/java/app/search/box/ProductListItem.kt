/*
 * Renders one product search result in a lazy list. It looks the item up by index, shows it as a
 * card given the current query, and draws a dotted separator below.
 */
package app.search.box

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.navigation.args.ProductDetailsModeNavHelper
import app.navigation.args.ProductDetailsNavigation
import app.search.ui.showCard
import app.ui.DottedLine
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.features.search.api.models.SearchedProductItemModel

class ProductListItem(
    val items: List<SearchedProductItemModel>,
    val query: String,
    val eventHandler: ActionDispatcher,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // A click dispatches navigation to the product details route, built from the item's id and
        // title with false as the third argument.
        val onClick = { this@ProductListItem.eventHandler.dispatch(NavigateAction(
            with(ProductDetailsModeNavHelper) { ProductDetailsNavigation.productDetailsScreenRoute(
                item.id,
                item.title,
                false
            ) }
        )) }
        showCard(
            searchQuery = this@ProductListItem.query,
            data = item,
            onClick = onClick
        )
        DottedLine()
    }
}
