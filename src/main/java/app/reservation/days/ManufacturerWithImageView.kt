/*
 * Draws a fixed-size card with rounded corners and a square network image centered in it. The
 * border color follows configuration.isSelected. When enableSelectionTint is set, a shimmer covers
 * the card and clicks are swallowed; otherwise a tap calls onClick.
 */
package app.reservation.days

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.border
import theme.AppTheme
import app.ui.extensions.clickableItem
import app.ui.extensions.shimmer
import image.NetworkImage
import ge.tnet.superapp.core.api.model.image.ImageType

@Composable
fun ManufacturerWithImageView(
    modifier: Modifier = Modifier,
    configuration: ManufacturerWithImageConfiguration,
    enableSelectionTint: Boolean = false,
    onClick: () -> Unit
) {
    // The same card radius goes to clip, border and shimmer, so the clipped content, the outline
    // and the shimmer all share one corner shape. Clip comes before them so nothing draws past the
    // rounded corners.
    Box(
        modifier = modifier
            .size(AppTheme.dimensions.sizes.cardWidth, AppTheme.dimensions.sizes.cardHeight)
            .clip(RoundedCornerShape(AppTheme.dimensions.radius.card))
            .border(
                AppTheme.dimensions.sizes.borderWidth,
                if (configuration.isSelected) AppTheme.colors.brand.primary else AppTheme.colors.stroke.regular,
                RoundedCornerShape(AppTheme.dimensions.radius.card)
            )
            .shimmer(enableSelectionTint, RoundedCornerShape(AppTheme.dimensions.radius.card))
            // Clicks are ignored while the shimmer is shown
            .clickableItem({ if (!enableSelectionTint) onClick() }, true),
        contentAlignment = Alignment.Center
    ) {
        // The inner box fixes the image area at imageSize, and the outer box's contentAlignment
        // centers that area in the card.
        Box(modifier = Modifier.size(AppTheme.dimensions.sizes.imageSize)) {
            // A missing image or a missing url falls back to an empty string, so NetworkImage is
            // still called rather than skipped.
            NetworkImage(
                configuration.image?.url.orEmpty(),
                size = AppTheme.dimensions.sizes.imageSize,
                imageType = ImageType.SQUARE,
                contentScale = ContentScale.FillBounds
            )
        }
    }
}
