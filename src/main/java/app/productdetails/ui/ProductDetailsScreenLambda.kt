/*
 * Captures a screen state and renders Toolbar with it each time it is invoked as a composable.
 */
package app.productdetails.ui

import androidx.compose.runtime.Composable
import app.productdetails.ProductDetailsScreenState
import ge.tnet.superapp.features.product.details.presentation.product.ui.Toolbar

class ProductDetailsScreenLambda(private val state: ProductDetailsScreenState) {
    @Composable
    operator fun invoke() {
        Toolbar(state)
    }
}
