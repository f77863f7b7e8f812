/*
 * Renders the cart list header inside a lazy list item. When the captured state has a promotion
 * banner image URL, it shows that image at full width, padded by the theme's content padding.
 */
package ge.tnet.superapp.features.cart.presentation.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cart2.CartScreenState
import app.theme.sizes.SuperTheme

internal class CartHeaderContent(private val state: CartScreenState) {

    @Composable
    fun LazyItemScope.Content() {
        // With no banner URL, the header emits nothing at all.
        state.promotionBannerImage?.let { imageUrl ->

            val imageModifier = Modifier.fillMaxWidth()
            // Padding is applied on the start, top and end only, so the bottom edge sits directly
            // against the next item.
            RemoteImage(
                modifier = imageModifier.padding(
                    start = SuperTheme.LocalSuperImages.current.spacing.contentPadding,
                    top = SuperTheme.LocalSuperImages.current.spacing.contentPadding,
                    end = SuperTheme.LocalSuperImages.current.spacing.contentPadding,
                ),
                url = imageUrl
            )
        }
    }
}
