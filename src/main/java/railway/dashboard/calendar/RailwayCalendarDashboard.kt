/*
 * Draws a shimmering placeholder laid out as a calendar. It shows a top row of two equal boxes,
 * then two month blocks. Each month block has a title, seven weekday labels and a grid of five
 * weeks by seven day cells. Every size, spacing, colour and text style comes from the theme's
 * composition locals.
 */
package railway.dashboard.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalDimens
import app.theme.sizes.LocalTypography
import app.ui.extensions.shimmer

/**
 * The modifier parameter is applied only to the two top boxes; the outer Column starts its own
 * chain from Modifier.
 */
@Composable
fun Calendar(modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier
            .background(LocalColors.current.background.secondary)
            .fillMaxSize()
            .padding(horizontal = LocalDimens.current.spacing.screenPadding),
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.spacing.sectionSpacing)
    ) {
        // Each of the two boxes has weight 0.5f, so they split the width left after the spacing
        // gap evenly.
        Row(horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.spacing.sectionSpacing)) {
            repeat(2) {
                Box(
                    modifier = modifier
                        .height(LocalDimens.current.size.placeholderHeight)
                        .weight(0.5f)
                        .clip(RoundedCornerShape(LocalDimens.current.corners.medium))
                        .shimmer(true, RoundedCornerShape(LocalDimens.current.corners.medium))
                )
            }
        }

        // Both month blocks are identical; nothing depends on the iteration index.
        repeat(2) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = LocalDimens.current.spacing.monthTopPadding,
                        bottom = LocalDimens.current.spacing.screenPadding
                    ),
                verticalArrangement = Arrangement.spacedBy(LocalDimens.current.spacing.itemSpacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The fixed text is not taken from any date; it only sizes the shimmering title
                // placeholder.
                Text(
                    text = "June, 2024",
                    modifier = Modifier.shimmer(true, CircleShape),
                    color = LocalColors.current.text.primary,
                    style = LocalTypography.current.headline4
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalDimens.current.spacing.weekdayPadding),
                    horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.spacing.itemSpacing)
                ) {
                    // There are seven labels, one per weekday. Each is as wide as a day cell, so
                    // the headers line up with the grid's columns.
                    repeat(7) {
                        Text(
                            text = "Mon",
                            modifier = Modifier
                                .width(LocalDimens.current.size.dayCellSize)
                                .shimmer(true, CircleShape),
                            color = LocalColors.current.text.primary,
                            textAlign = TextAlign.Center,
                            style = LocalTypography.current.bodyText2
                        )
                    }
                }

                Column(verticalArrangement = Arrangement.spacedBy(LocalDimens.current.spacing.sectionSpacing)) {
                    // Five rows of seven cells give 35 day placeholders per month, 70 across both
                    // blocks.
                    repeat(5) {
                        Row(horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.spacing.itemSpacing)) {
                            repeat(7) {
                                // Clip and shimmer use the same rounded shape, with the corner
                                // radius taken from the theme's spacing values.
                                Box(
                                    modifier = Modifier
                                        .size(LocalDimens.current.size.dayCellSize)
                                        .clip(RoundedCornerShape(LocalDimens.current.spacing.dayCornerRadius))
                                        .shimmer(true, RoundedCornerShape(LocalDimens.current.spacing.dayCornerRadius))
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
