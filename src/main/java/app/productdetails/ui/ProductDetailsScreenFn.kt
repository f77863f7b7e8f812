/*
 * Composable callable whose invoke renders MainContent using the screen state passed in at
 * construction.
 */
package app.productdetails.ui

import androidx.compose.runtime.Composable
import app.productdetails.ProductDetailsScreenState
import ge.tnet.superapp.features.product.details.presentation.product.ui.MainContent

internal class ProductDetailsScreenFn(private val state: ProductDetailsScreenState, private val flags: Int) {
    @Composable
    operator fun invoke() {
        MainContent(state)
    }
}
