/*
 * Captures a screen state and renders BottomContent from it whenever invoked within composition;
 * no other logic runs.
 */
package app.productdetails.ui

import androidx.compose.runtime.Composable
import app.productdetails.ProductDetailsScreenState
import ge.tnet.superapp.features.product.details.presentation.product.ui.BottomContent

class ProductDetailsSectionLambda(private val state: ProductDetailsScreenState) {
    @Composable
    operator fun invoke() {
        BottomContent(state)
    }
}
