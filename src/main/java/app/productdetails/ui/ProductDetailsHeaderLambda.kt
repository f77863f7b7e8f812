/*
 * Captures four header values and, when invoked inside composition, passes them in the same order
 * to PriceSection; it keeps no other state.
 */
package app.productdetails.ui

import androidx.compose.runtime.Composable
import ge.tnet.superapp.features.product.details.presentation.product.ui.PriceSection

class ProductDetailsHeaderLambda(
    private val title: String, private val subtitle: String, private val description: String, private val highlighted: Boolean
) {
    @Composable
    operator fun invoke() {
        PriceSection(title, subtitle, description, highlighted)
    }
}
