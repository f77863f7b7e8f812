/*
 * Draws a navigation item's icon as the content inside a badge.
 */
package app.nav.bar

import app.bottombar.NavItem
import androidx.compose.runtime.Composable

@Composable
internal fun BadgeIconContent(item: NavItem) {
    NavIcon(icon = item.icon)
}
