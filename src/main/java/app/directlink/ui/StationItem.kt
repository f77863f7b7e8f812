/*
 * Lays out one direct link as a card row. The modifiers apply in order: clip, then background,
 * then clickable, then padding. The rounded shape therefore bounds the colour, and the padding
 * lies inside the coloured card.
 */
package app.directlink.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.directlink.DirectLink
import app.theme.sizes.SuperTheme
import app.ui.extensions.clickable
import coil.compose.AsyncImage

/** A dashboard direct link: its icon and title in a card; a tap calls [onClick]. */
@Composable
fun StationItem(
    modifier: Modifier = Modifier,
    linkModel: DirectLink,
    onClick: () -> Unit,
) {
    // Clip comes before background so the secondary colour takes the rounded corners; padding
    // comes last, so the background also fills the space around the icon and title.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(SuperTheme.sizes.radius.medium))
            .background(SuperTheme.colors.background.secondary)
            .clickable(onClick, true)
            .padding(SuperTheme.sizes.spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A link with no icon shows only its title. The image loads from the icon's url and has a
        // null content description, so accessibility services pass over it.
        linkModel.icon?.let { AsyncImage(model = it.url, contentDescription = null, modifier = Modifier.size(SuperTheme.sizes.component.iconSize)) }
        Text(text = linkModel.title, style = SuperTheme.typography.bodyText1, color = SuperTheme.colors.text.primary)
    }
}
