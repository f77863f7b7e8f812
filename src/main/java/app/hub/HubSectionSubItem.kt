/*
 * Immutable state for one hub sub-item; its badge and link are nullable, so either may be absent,
 * and displayPlaceholder is a plain flag.
 */
package app.hub

import androidx.compose.ui.graphics.Color
import badge.BadgeComponentConfiguration

data class HubSectionSubItem(
    val id: String,
    val title: String,
    val iconColor: Color,
    val backgroundColor: Color,
    val textColor: Color,
    val badge: BadgeComponentConfiguration?,
    val link: HubNavigationLink?,
    val displayPlaceholder: Boolean
)
