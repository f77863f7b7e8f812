/*
 * Draws a trip summary bar: a rounded, outlined, fully clickable box showing a train icon, the
 * trip direction, an optional date line and a trailing edit icon. A tap anywhere in the bar calls
 * onActionClicked; the function holds no state and redraws only from its parameters. Sizes,
 * colours and type styles all come from AppTheme, so the bar's height and spacing follow the theme
 * rather than the text it holds.
 */
package app.trip.header

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import theme.AppTheme
import ge.tnet.superapp.R
import app.ui.extensions.clickableArea

@Composable
fun TripHeader(
    modifier: Modifier = Modifier,
    direction: String,
    date: String,
    onActionClicked: () -> Unit,
) {
    // Clip, border and background share the same corner radius, and the clip comes before the
    // background, so the fill stays inside the rounded outline; the click modifier is last, so the
    // whole rounded area is the tap target.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.sizes.dimens.barHeight)
            .clip(RoundedCornerShape(AppTheme.sizes.corners.radius))
            .border(
                AppTheme.sizes.border.width,
                AppTheme.colors.content.outline,
                RoundedCornerShape(AppTheme.sizes.corners.radius),
            )
            .background(AppTheme.colors.surface.container)
            .clickableArea({ onActionClicked() }, true),
    ) {
        // The end padding uses the icon size rather than the normal spacing, which keeps a wider
        // gap between the edit icon and the right edge.
        Row(
            modifier = Modifier
                .padding(
                    start = AppTheme.sizes.dimens.spacing,
                    top = AppTheme.sizes.dimens.verticalPadding,
                    end = AppTheme.sizes.dimens.iconSize,
                    bottom = AppTheme.sizes.dimens.verticalPadding,
                )
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives this group all width left over after the edit icon is measured, so a
            // long direction shrinks and ellipsizes instead of pushing the edit icon out of the
            // bar.
            Row(
                modifier = Modifier
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.dimens.spacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_train),
                    contentDescription = null,
                    modifier = Modifier.size(AppTheme.sizes.dimens.iconSize),
                    tint = AppTheme.colors.content.accent,
                )
                Column(
                    modifier = Modifier.padding(end = AppTheme.sizes.dimens.spacing),
                ) {
                    // The direction is limited to one line with an ellipsis so it cannot grow past
                    // the bar's fixed height.
                    Text(
                        text = direction,
                        color = AppTheme.colors.content.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.bodyText1,
                    )
                    // An empty date string drops the second line entirely, so the direction alone
                    // is centred vertically in the row.
                    if (date.isNotEmpty()) {
                        Text(
                            text = date,
                            color = AppTheme.colors.content.secondary,
                            style = AppTheme.typography.bodyText2,
                        )
                    }
                }
            }
            // This icon has no size modifier, so it takes its size from the drawable itself.
            Icon(
                painter = painterResource(id = R.drawable.ic_edit_outline),
                contentDescription = null,
                tint = AppTheme.colors.content.icon,
            )
        }
    }
}
