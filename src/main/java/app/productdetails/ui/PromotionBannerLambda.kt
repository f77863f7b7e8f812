/*
 * Draws the promotion banner image at full width, padded at start, top and end by theme spacing.
 * Start and end share one horizontal value, and there is no bottom padding.
 */
package app.productdetails.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.productdetails.ProductDetailsScreenState
import app.theme.sizes.SuperTheme
import ge.tnet.superapp.features.product.details.presentation.product.ui.RemoteImage

class PromotionBannerLambda(private val state: ProductDetailsScreenState) {
    @Composable
    operator fun invoke() {
        // Invoke this only when state.productsDetails and its promotionBannerImage are both
        // non-null, because a null in either makes the non-null assertion throw.
        RemoteImage(
                modifier = Modifier.fillMaxWidth().padding(
                    start = SuperTheme.LocalSuperImages.current.spacing.horizontalPadding,
                    top = SuperTheme.LocalSuperImages.current.spacing.topPadding,
                    end = SuperTheme.LocalSuperImages.current.spacing.horizontalPadding
                ),
                url = state.productsDetails?.promotionBannerImage!!
            )
    }
}
