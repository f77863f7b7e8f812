/*
 * Lays out one navigation bar item as a padded, horizontally centered column holding its icon, and
 * adds a count badge over the icon only when the count is positive.
 */
package app.nav.bar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.bottombar.NavItem
import app.theme.sizes.LocalSuperImages
@Composable
internal fun NavigationBarItemContent(
    badgeCount: Int,
    item: NavItem
) {
    val isb = LocalSuperImages.current

    Column(
        modifier = Modifier.padding(
            horizontal = isb.spacing.horizontalPadding,
            vertical = isb.spacing.verticalPadding
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Zero or negative counts fall through to a bare icon, so -1 or 0 shows no badge, while 3
        // shows a badge reading "3".
        if (badgeCount > 0) {
            BadgedBox(
                badge = {
                    BadgedNavItemContent(badgeCount = badgeCount)
                },
                content = {
                    BadgeIconContent(item = item)
                }
            )
        } else {
            NavIcon(icon = item.icon)
        }
    }
}
