package app.productdetails.ui

import ge.tnet.superapp.features.product.details.presentation.product.ui.PromoBadges
import androidx.compose.runtime.Composable
import app.productdetails.ProductDetailsScreenState

public class BadgesItem(
    private val stateHolder: ProductDetailsScreenState,
) {
    @Composable
    public operator fun invoke() {
        // Needs a loaded product: the !! throws NullPointerException while productsDetails is null.
        PromoBadges(stateHolder.productsDetails!!.badges)
    }
}
