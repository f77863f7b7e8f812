/*
 * Draws a pill-shaped chip with an optional colored dot and a label, tinted by selection. A single
 * CircleShape drives the placeholder, the clipping of the row and the dot, so all three share the
 * same outline. When selected, the background switches to the accent color and the label to white;
 * otherwise the surface color and secondary text are used.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.ui.border
import app.ui.extensions.defaultPlaceholder

@Composable
fun drawIconRow(
    modifier: Modifier,
    title: String,
    icon: Color?,
    selected: Boolean,
    enabled: Boolean,
    clicked: () -> Unit,
) {
    //Universal layout for `selectable` action
    val shape = CircleShape
    val interactionSource = remember { MutableInteractionSource() }
    // Clip comes before background and clickable, so both the fill and the ripple stay inside the
    // circle shape; padding is applied last, so it lies within the tappable, colored area.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .defaultPlaceholder(enabled, shape)
            .clip(shape)
            .background(
                if (selected) LocalSuperColors.current.accent.primary else LocalSuperColors.current.background.surface
            )
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = true, onClick = { if (!enabled) clicked() }
            )
            .padding(LocalSuperImages.current.spacing.itemPadding)
    ) {

        // A null icon draws no dot, and the label below then drops its start gap to zero.
        icon?.let {
            // A 12 dp dot filled with the given color and ringed by a 1 dp white border on the
            // same circle shape.
            Box(
                Modifier
                    .size(12.dp)
                    .clip(shape)
                    .background(it)
                    .border(1.dp, Color.White, shape)
            )
        }
        Text(
            text = title, modifier = Modifier
                .padding(
                    start = if (icon == null) 0.dp else LocalSuperImages.current.spacing.iconGap,
                ),
            color = if (selected) Color.White else LocalSuperColors.current.text.secondary,
            style = LocalSuperTypography.current.label,
        )
    }
}
