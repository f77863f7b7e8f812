/*
 * Wraps one product-details section as a callable composable; invoking it renders the imported
 * section with the screen state it holds.
 */
package app.productdetails.ui

import ge.tnet.superapp.features.product.details.presentation.product.ui.SimilarProducts as ProductDetailsSection
import androidx.compose.runtime.Composable
import app.productdetails.ProductDetailsScreenState

public class ActionsItem(
    private val stateHolder: ProductDetailsScreenState,
) {
    @Composable
    public operator fun invoke() {
        ProductDetailsSection(stateHolder)
    }
}
