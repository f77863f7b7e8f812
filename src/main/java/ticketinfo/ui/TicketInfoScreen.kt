/*
 * Draws a static loading placeholder shaped as one card split into two stacked blocks. The header
 * block and the body block are each clipped twice, once with rounded corners and once with concave
 * corners. The concave radii of the two blocks mirror each other where the blocks meet. Sizes come
 * from AppTheme and LocalSuperImages, so the layout follows the current theme.
 */
package ticketinfo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import ui.shape.ConcaveRoundedCornerShape
import theme.AppTheme
import app.theme.sizes.LocalSuperImages
import app.ui.components.AppDivider
import app.ui.extensions.shimmer
/**
 * Skeleton placeholder for the ticket info screen: a header block followed by
 * four shimmering rows separated by dividers.
 */
@Composable
fun render() {
    // Theme spacing, used here as the outer horizontal inset; the blocks below read the same value
    // again for their rounded corners.
    val spacing = AppTheme.sizes.dimens.spacing

    Column(
        modifier = Modifier
            .padding(
                horizontal = spacing
            ),
    ) {
        // Chained clips intersect, so the header is cut by both shapes; cornerRadius is turned
        // into pixels inside LocalDensity because the concave shape takes float pixel radii.
        Box(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStart = AppTheme.sizes.dimens.spacing,
                        topEnd = AppTheme.sizes.dimens.spacing
                    )
                )
                .clip(
                    with(LocalDensity.current) { ConcaveRoundedCornerShape(
                        0f,
                        0f,
                        AppTheme.sizes.dimens.cornerRadius.toPx(),
                        AppTheme.sizes.dimens.cornerRadius.toPx()
                    ) }
                )
                .background(AppTheme.colors.background.primary),
        ) {
            // This empty 84.dp square is the header's only child, so it alone sets the header's
            // size.
            Box(modifier = Modifier.size(84.dp))
        }

        // The body uses the header's concave radii in the opposite positions, so the two blocks
        // meet along matching edges; padding comes after clip and background, so the rows are
        // inset inside the coloured area.
        Column(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        bottomEnd = AppTheme.sizes.dimens.spacing,
                        bottomStart = AppTheme.sizes.dimens.spacing
                    )
                )
                .clip(
                    with(LocalDensity.current) { ConcaveRoundedCornerShape(
                        AppTheme.sizes.dimens.cornerRadius.toPx(),
                        AppTheme.sizes.dimens.cornerRadius.toPx(),
                        0f,
                        0f
                    ) }
                )
                .background(AppTheme.colors.background.secondary)
                .padding(
                    horizontal = AppTheme.sizes.dimens.cornerRadius,
                    vertical = AppTheme.sizes.dimens.spacing
                ),
        ) {
            // Index i runs 0 to 3, giving four placeholder rows.
            for (i in 0 until 4) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(LocalSuperImages.current.dimens.itemSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Circular shimmering icon placeholder; its size comes from LocalSuperImages,
                    // not AppTheme.
                    Box(
                        modifier = Modifier
                            .size(LocalSuperImages.current.dimens.iconSize)
                            .shimmer(visible = true, shape = CircleShape)
                    )
                    // The fixed string only gives this shimmering placeholder its measured size.
                    Text(
                        text = "Ticket info section component",
                        modifier = Modifier.shimmer(visible = true, shape = CircleShape),
                    )
                }
                // A divider is skipped after the last row (i == 3), so four rows get three
                // dividers; if the row count changes, this bound must change with the loop bound.
                if (i != 3)
                    AppDivider(
                        modifier = Modifier.padding(vertical = LocalSuperImages.current.dimens.spacing),
                    )
            }
        }
    }
}
