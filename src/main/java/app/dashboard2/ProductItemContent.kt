/*
 * Renders the grid cell at an index: it looks up the product, makes the whole cell clickable
 * through a ProductClickAction bound to it, and centres the ProductItem card inside.
 */
package app.dashboard2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.extensions.clickable as safeClickable
import ge.tnet.superapp.features.home.common.models.product.ProductModel

class ProductItemContent(
    val products: List<ProductModel>,
    val onItemClick: (ProductModel) -> Unit,
) {
    @Composable
    fun Content(index: Int) {
        // index must lie within products, or the lookup throws.
        val item = products[index]

        Box(
            modifier = Modifier.safeClickable(ProductClickAction(onItemClick, item), true),
            contentAlignment = Alignment.Center,
        ) {
            ProductItem(item)
        }
    }
}
