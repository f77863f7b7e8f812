/*
 * Draws one direct link as a single tappable Compose row built from a DirectLinkUiModel, and sends
 * every tap on the card to onClick. The icon, badge and arrow appear only when the model provides
 * them, while the title and description always show. Colours and spacing come from the theme's
 * composition locals.
 */
package directlink

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.dashboard2.SubtitleText
import app.dashboard2.TitleText
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import badge.Badge
import badge.BadgeComponentConfiguration
import coil.compose.AsyncImage
import directlinkmodels.DirectLinkUiModel

/** A card that is one link as a whole: icon, title with its badge, description and an arrow. */
@Composable
fun DirectLinkCard(
    modifier: Modifier = Modifier,
    model: DirectLinkUiModel,
    onClick: () -> Unit,
) {
    // The modifier order matters: clip comes first, so the background and the click ripple follow
    // the rounded corners, and padding comes after clickable, so the padded area is also part of
    // the tap target.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(LocalSuperColors.current.background.section)
            .clickable { onClick() }
            .padding(LocalSuperSizes.current.spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null icon leaves no slot, so the text starts at the row's padding. The image loads
        // from the icon's url into a fixed 40dp box, and it has no content description.
        model.icon?.let { AsyncImage(model = it.url, contentDescription = null, modifier = Modifier.size(40.dp)) }
        // A weight of 1f gives the text column all the width left after the icon and arrow, which
        // keeps the arrow at the trailing edge.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TitleText(model.title)
                // The badge's text and colour lists may be null, and they are passed to
                // BadgeComponentConfiguration as they are.
                model.badge?.let { badge ->
                    Badge(
                        configuration = BadgeComponentConfiguration(
                            title = badge.text,
                            backgroundColors = badge.backgroundColors,
                            textColors = badge.textColors,
                            showTitle = true,
                        ),
                    )
                }
            }
            // The description is drawn even when it is an empty string.
            SubtitleText(model.description)
        }
        if (model.showArrow) {
            // The auto-mirrored arrow flips to point the other way in right-to-left layouts.
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = LocalSuperColors.current.icon.primary)
        }
    }
}
