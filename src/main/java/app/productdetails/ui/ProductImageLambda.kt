/*
 * Captures a modifier and an image URL, and when invoked as a composable draws RemoteImage with
 * both passed through unchanged; it adds no layout of its own.
 */
package app.productdetails.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ge.tnet.superapp.features.product.details.presentation.product.ui.RemoteImage

class ProductImageLambda(private val modifier: Modifier, private val imageUrl: String) {
    @Composable
    operator fun invoke() {
        RemoteImage(
                modifier = modifier,
                url = imageUrl
            )
    }
}
