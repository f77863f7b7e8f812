/*
 * Renders a ticket information section as a rounded card. The section name comes first as a
 * heading, then one row per item, each pairing an icon loaded from a URL with the item's text.
 */
package ticket.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.sizes.SuperTheme
import coil.compose.AsyncImage
import ticket.TicketInfoSection

/** The dashboard's ticket information section: its name, then each item's icon and text. */
@Composable
fun TicketInfo(
    modifier: Modifier = Modifier,
    model: TicketInfoSection,
) {
    // Clip comes before background so the fill takes the rounded corners. Padding comes last so it
    // insets the content inside the filled card rather than outside it.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(SuperTheme.sizes.radius.medium))
            .background(SuperTheme.colors.background.secondary)
            .padding(SuperTheme.sizes.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.small),
    ) {
        Text(text = model.displayName, style = SuperTheme.typography.headline4, color = SuperTheme.colors.text.primary)
        // Items are drawn in list order in a plain Column, so every item is composed at once. An
        // empty list leaves only the heading.
        model.items.forEach { item ->
            Row(horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.small), verticalAlignment = Alignment.CenterVertically) {
                // The icon has a fixed size, so a row keeps its layout before the image arrives.
                // It has no content description, so screen readers read only the text next to it.
                AsyncImage(model = item.imageUrl, contentDescription = null, modifier = Modifier.size(SuperTheme.sizes.component.iconSize))
                Text(text = item.info, style = SuperTheme.typography.bodyText1, color = SuperTheme.colors.text.secondary)
            }
        }
    }
}
