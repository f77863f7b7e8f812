/*
 * Shows the product's title, price, description and whether more price options exist, followed by
 * a spacer of component spacing.
 */
package app.productdetails.ui

import ge.tnet.superapp.features.product.details.presentation.product.ui.PriceSection
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.productdetails.ProductDetailsScreenState
import app.theme.sizes.LocalSuperSizes

public class TitlePriceItem(
    private val stateHolder: ProductDetailsScreenState,
) {
    @Composable
    public operator fun invoke() {
        // Before details load, the section gets an empty title and description, a null price and
        // false for more price options, instead of throwing here.
        PriceSection(
            stateHolder.productsDetails?.title ?: "",
            stateHolder.productsDetails?.price?.price,
            stateHolder.productsDetails?.description ?: "",
            stateHolder.productsDetails?.price?.hasMorePriceOptions ?: false,
        )
        Spacer(Modifier.height(LocalSuperSizes.current.spacing.components))
    }
}
