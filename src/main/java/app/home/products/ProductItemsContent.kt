/*
 * Item content for an indexed lazy list. It takes the product at the given index and renders a
 * ProductCard with modifiers built from the current inset states and the spacing, together with
 * the UI state, the enabled flag and the click handler.
 */
package app.home.products

import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.t
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.common.models.product.ProductModel

internal class ProductItemsContent(
    private val products: List<ProductModel>,
    private val startInsets: MutableState<Dp>,
    private val endInsets: MutableState<Dp>,
    private val spacing: Dp,
    private val uiState: UiState,
    private val enabled: Boolean,
    private val onItemClick: (product: ProductModel) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    // The index must lie within products, or the lookup throws.
    val item = products[index]

    // The insets are read through .value during composition, so changing either MutableState
    // recomposes this item with the new padding.
    ProductCard(
        Modifier.i(startInsets.value),
        uiState,
        Modifier.t(endInsets.value)
            .i(spacing),
        Modifier.t(endInsets.value),
        item,
        enabled,
        onItemClick,
    )
  }
}
