/*
 * Fills the product-details lazy list in a fixed order: images, then badges if any, then title and
 * price, then a location row, then the tab header with the selected tab's content, then actions
 * when similar products exist. Each section reads the shared screen state. The pager's int state
 * picks which tab's content follows the header. Only text tabs receive the UriHandler.
 */
package app.productdetails.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.platform.UriHandler
import app.productdetails.ProductDetailsScreenState
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.product.details.api.models.product.ProductItemTabsModel
import ge.tnet.superapp.features.product.details.presentation.product.ui.LocationRow

internal class ProductDetailsLazyContent(
    private val state: ProductDetailsScreenState,
    private val callbacks: ActionDispatcher,
    private val pagerState: MutableIntState, private val snackbarState: UriHandler
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.item {
            ImagesItem(state)()
        }
        if (state.productsDetails?.badges?.isNotEmpty() == true) p1.item {
            BadgesItem(state)()
        }
        p1.item {
            TitlePriceItem(state)()
        }
        // The merchant's first location, as the view model's map opens it.
        val location = state.productsDetails?.merchant?.locations?.firstOrNull()
        if (location != null) p1.item {
            LocationRow(state)
        }

        if (state.productsDetails?.isTabsAvailable == true) {
            // The safe-call chain above yields true only when productsDetails is non-null, so this
            // !! cannot throw.
            val tabList = state.productsDetails!!.tabs
            // pagerState.intValue must lie within the tab list's indices, or this lookup throws.
            val selected = tabList[pagerState.intValue]
            p1.item {
                TabsItem(state, pagerState)()
            }
            when (selected) {
                is ProductItemTabsModel.TypeText -> p1.item {
                    TextItem(selected, snackbarState)()
                }

                is ProductItemTabsModel.TypeList -> {
                    val data = selected.data
                    // Adds one row per list entry, and each entry itself serves as that row's
                    // content type.
                    p1.items(data.size, contentType = { index -> data[index] }, itemContent = { index -> SelectedTabContent(data, selected)(this, index) })
                }

                else -> {}
            }
        }
        if (!state.similarProducts.isEmpty()) p1.item {
            ActionsItem(state)()
        }
    }
}
