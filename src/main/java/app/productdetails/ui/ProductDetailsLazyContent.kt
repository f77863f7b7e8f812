package app.productdetails.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.productdetails.ProductDetailsScreenState
import app.ui.action2.ActionDispatcher
import app.compat.k4_2
import ge.tnet.superapp.features.product.details.api.models.product.ProductItemTabsModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import v0.g1_2

/**
 * Builds the product page in a fixed order: images, optional badges, title and price, optional
 * location, tabs with the selected tab's body, then actions.
 */
private class ProductDetailsLazyContent(
    private val state: ProductDetailsScreenState,
    private val callbacks: ActionDispatcher,
    private val pagerState: g1_2, private val snackbarState: k4_2
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        p1.item {
            ImagesItem(state)
        }
        // The badges row is skipped when badges are null or empty.
        if (state.productsDetails?.badges?.isNotEmpty() == true) p1.item {
            BadgesItem(state)
        }
        p1.item {
            TitlePriceItem(state)
        }
        val location = state.location
        if (location != null) p1.item {
            LoadingItem(location, callbacks = callbacks)
        }

        if (state.productsDetails?.isTabsAvailable == true) {
            // The check above proves productsDetails is non-null, so the non-null assertion cannot
            // throw.
            val tabList = state.productsDetails!!.tabs
            // The value read from pagerState must be a valid index into tabList, or this lookup
            // throws.
            val selected = tabList[pagerState.b()]
            p1.item {
                TabsItem(state, pagerState)
            }
            when (selected) {
                is ProductItemTabsModel.TypeText -> p1.item {
                    TextItem(selected, snackbarState)
                }

                is ProductItemTabsModel.TypeList -> {
                    val data = selected.data
                    // Each entry serves as its own content type, and the tab model goes along so
                    // the last row can draw the closing line.
                    p1.items(data.size, contentType = { index -> data[index] }, itemContent = SelectedTabContent(data, selected))
                }

                else -> {}
            }
        }
        // The actions row appears only when there are similar products.
        if (!state.similarProducts.isEmpty()) p1.item {
            ActionsItem(state)
        }
    }
}
