/*
 * Lays out a full-screen detail page: a top app bar with the title and a back button, then an
 * optional 16:9 image, the title as a heading and the description. The outer column fills the
 * screen, paints the theme's primary background and keeps clear of the navigation bar. Only the
 * inner column scrolls, so the bar stays in place while the content moves. Spacing comes from
 * LocalDimensions, and colors and type come from SuperTheme's composition locals.
 */
package app.orders.promo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.sizes.LocalDimensions
import app.theme.sizes.SuperTheme
import app.ui.image.RemoteImage
import components.showTopAppBar

/**
 * The status of an order item that has no receipt (the order details' item without a link): its
 * image, title and description under a toolbar with a back button.
 */
@Composable
fun PromotionDetailsScreen(title: String, description: String, imageUrl: String) {
    // Read once and reused for the padding, the gaps between items and the image's corner radius.
    // Changing spacing.medium or spacing.small moves all of them together.
    val spacing = LocalDimensions.current.spacing
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SuperTheme.LocalSuperColors.current.background.primary)
            .navigationBarsPadding(),
    ) {
        // The title shows twice: here in the bar, and again as the heading below.
        showTopAppBar(title = title, showBackButton = true, showDivider = true)
        // verticalScroll comes before padding, so the padding lies inside the scrolled area and
        // scrolls with it. spacedBy puts spacing.medium between items, but not above the first
        // item or below the last.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(spacing.medium),
            verticalArrangement = Arrangement.spacedBy(spacing.medium),
        ) {
            // An empty URL drops the image entirely, so no blank box is reserved and the title
            // becomes the first item.
            if (imageUrl.isNotEmpty()) {
                // The height comes from the width: for example, 360 dp wide gives about 202.5 dp
                // tall.
                RemoteImage(
                    url = imageUrl,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                        .clip(RoundedCornerShape(spacing.small)),
                )
            }
            Text(
                text = title,
                style = SuperTheme.LocalSuperTypography.current.title,
                color = SuperTheme.LocalSuperColors.current.text.primary,
            )
            // Same slot layout as the title, but in body type and the secondary text color.
            Text(
                text = description,
                style = SuperTheme.LocalSuperTypography.current.body,
                color = SuperTheme.LocalSuperColors.current.text.secondary,
            )
        }
    }
}
