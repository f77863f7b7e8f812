/*
 * Holds the display data for one hub entry: text, an image with its background color, an optional
 * badge, sub-items and a placeholder flag.
 */
package hub

import androidx.compose.ui.graphics.Color
import app.hub.HubSectionSubItem
import badge.BadgeComponentConfiguration

data class HubItem(
    val id: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val imageBackgroundColor: Color,
    val badge: BadgeComponentConfiguration?,
    val subItems: ArrayList<HubSectionSubItem>,
    val displayPlaceholder: Boolean
)
