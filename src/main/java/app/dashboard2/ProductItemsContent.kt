/*
 * Adds one lazy item for each product and renders each one through ProductItem, using size
 * modifiers built from the given state holders and spacing.
 */
package app.dashboard2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.common.models.product.ProductModel

fun LazyListScope.ProductItemsContent(
    products: List<ProductModel>,
    startPadding: MutableState<Dp>,
    endPadding: MutableState<Dp>,
    spacing: Dp,
    state: UiState,
    isSelected: Boolean,
    onProductClick: (ProductModel) -> Unit
) {
    items(products.size) { index ->
        val product = products[index]
        // startPadding.value and endPadding.value are read inside the item lambda, so a change to
        // either state recomposes the items. startPadding sets the outer width. endPadding sets
        // the height of both inner modifiers, and spacing sets the width of the first. isSelected
        // is the same for every product.
        val modifier = Modifier.width(startPadding.value)
        val modifier1 = Modifier.height(endPadding.value).width(spacing)
        val modifier2 = Modifier.height(endPadding.value)
        ProductItem(modifier = modifier,
            state = state,
            startPadding = modifier1,
            endPadding = modifier2,
            product = product,
            isSelected = isSelected,
            onProductClicked = onProductClick)
    }
}
