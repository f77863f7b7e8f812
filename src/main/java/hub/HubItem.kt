package hub

import app.hub.HubSectionSubItem
import badge.BadgeComponentConfiguration
import app.wrap.x_2

/**
 * subItems is a mutable ArrayList; changing it changes this item's equals and hashCode.
 */
data class HubItem(
    val id: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val imageBackgroundColor: x_2,
    val badge: BadgeComponentConfiguration?,
    val subItems: ArrayList<HubSectionSubItem>,
    val displayPlaceholder: Boolean
)
