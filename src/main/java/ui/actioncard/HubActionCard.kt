/*
 * Renders a hub sub-item as a small single-line card in the item's own colours. On a tap it hands
 * the item's HubNavigationLink to the caller. The card does no navigation itself.
 */
package ui.actioncard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.hub.HubNavigationLink
import app.hub.HubSectionSubItem
import app.ui.extensions.defaultPlaceholder

/**
 * One hub sub-item as an action card: a dot in its icon colour and its title on its background.
 * A tap follows the sub-item's link; a sub-item without a link takes no taps.
 */
@Composable
fun ActionCard(modifier: Modifier = Modifier, item: HubSectionSubItem, onClick: (HubNavigationLink) -> Unit) {
    // Clip comes before background and clickable, so the fill and the press indication stay inside
    // the rounded corners. The lambda reads item.link again and calls onClick only when that link
    // is not null.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(10))
            .background(item.backgroundColor)
            .clickable(enabled = item.link != null) { item.link?.let(onClick) }
            .padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed 8dp circle in the item's icon colour sits before the title.
        Box(Modifier.size(8.dp).clip(CircleShape).background(item.iconColor))
        // The title is capped at one line with an ellipsis, so a long title is cut off instead of
        // making the card taller.
        Text(
            text = item.title,
            modifier = Modifier.defaultPlaceholder(item.displayPlaceholder, CircleShape),
            color = item.textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
