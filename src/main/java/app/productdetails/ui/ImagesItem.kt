/*
 * Renders the product's image list when details are loaded, then adds a spacer of component
 * spacing.
 */
package app.productdetails.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import app.productdetails.ProductDetailsScreenState
import app.theme.sizes.LocalSuperSizes
import gallery.image.ImageList

public class ImagesItem(
    private val stateHolder: ProductDetailsScreenState,
) {
    @Composable
    public operator fun invoke() {
        // When productsDetails is null the list is skipped, but the spacer below still draws.
        stateHolder.productsDetails?.let { ImageList(it.images) }
        Spacer(Modifier.height(LocalSuperSizes.current.spacing.components))
    }
}
