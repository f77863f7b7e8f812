/*
 * Builds the product-details toolbar actions as a vertically centered row holding up to two icon
 * buttons, each shown only when the screen state calls for it. Both buttons take their size from
 * the theme's icon size and center their icon inside a Box. Clicks reach the ActionDispatcher
 * through small callback objects built from onEvent, so the row itself sends no events. The theme
 * values are read from composition locals each time the row is composed.
 */
package app.productdetails.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.productdetails.ProductDetailsScreenState
import app.theme.sizes.SuperTheme
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.ProductDetailsScreenModeType
import androidx.compose.ui.res.painterResource
import androidx.compose.material.Icon
import app.ui.extensions.clickable

class ProductDetailsToolbarLambda(private val state: ProductDetailsScreenState, private val onEvent: ActionDispatcher) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The share button appears only when the state enables it, and its click handler is
            // built from onEvent.
            if (state.displayShareButton) {
                Box(
                    Modifier.size(SuperTheme.LocalSuperImages.current.components.iconSize).clickable(ShareClick(onEvent), true),
                    Alignment.Center
                ) {
                    // contentDescription is null, so the icon gets no accessibility label of its
                    // own.
                    Icon(
                        painter = painterResource(R.drawable.ic_share_default),
                        contentDescription = null,
                        tint = SuperTheme.LocalSuperColors.current.text.primary
                    )
                }
            }
            // Close-all uses the accent tint, unlike the share icon's text tint.
            if (state.mode == ProductDetailsScreenModeType.SIMILAR_PRODUCT) {
                // Shown only in similar-product mode; a tap sends ProductDetailsEvents.ViewCart
                // through SimilarProductsClickLambda.
                Box(
                    Modifier.size(SuperTheme.LocalSuperImages.current.components.iconSize).clickable(SimilarProductsClickLambda(onEvent), true),
                    Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_close_all),
                        contentDescription = null,
                        tint = SuperTheme.LocalSuperColors.current.accent.primary
                    )
                }
            }
        }
    }
}
