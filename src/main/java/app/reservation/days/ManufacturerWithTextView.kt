/*
 * Draws a full-width text row with the title at the start, a tinted check icon at the end when
 * selected, and a divider underneath. When enableSelectionTint is set, only the title gets a
 * circle-shaped shimmer, and taps anywhere on the row do nothing. Otherwise a tap on the whole
 * column, divider included, calls onClick.
 */
package app.reservation.days

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.HorizontalDivider
import app.theme.sizes.SuperTheme
import app.ui.extensions.clickableItem
import app.ui.extensions.shimmer
import ge.tnet.superapp.R

@Composable
fun ManufacturerWithTextView(
    modifier: Modifier = Modifier,
    configuration: ManufacturerWithTextConfiguration,
    enableSelectionTint: Boolean = false,
    onClick: () -> Unit
) {
    // spacedBy puts itemSpacing between the title box and the divider. The two are the column's
    // only children.
    Column(
        modifier = modifier
            .fillMaxWidth()
            // Clicks are ignored while the shimmer is shown
            .clickableItem({ if (!enableSelectionTint) onClick() }, true),
        verticalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.itemSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // The start inset comes from the theme, but the end inset is a fixed 12 dp, which keeps
        // the icon close to the right edge.
        Box(
            modifier = Modifier.fillMaxWidth().padding(
                start = SuperTheme.sizes.spacing.horizontalPadding,
                end = 12.dp
            )
        ) {
            // The shimmer is applied to the Text alone, not the row, so the icon and the divider
            // stay visible while it shows.
            Text(
                text = configuration.title,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .shimmer(enableSelectionTint, CircleShape),
                color = SuperTheme.colors.text.primary,
                style = SuperTheme.typography.bodyText2
            )
            // Unselected rows draw nothing at the end of the box. The title and the icon are both
            // placed inside one Box through align, so neither one moves the other.
            if (configuration.isSelected) {
                Icon(
                    painter = painterResource(R.drawable.ic_selected),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.CenterEnd),
                    tint = SuperTheme.colors.accent.primary
                )
            }
        }
        // The divider sits inside the clickable column, so it belongs to every row and is part of
        // the tap area.
        HorizontalDivider()
    }
}
