/*
 * Draws the badge shown over a navigation icon: a box clipped to a circle and filled with the
 * theme's main background color, padded from the top by the theme's vertical spacing, wrapping a
 * theme-colored badge with white count text.
 */
package app.nav.bar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
@Composable
internal fun BadgedNavItemContent(badgeCount: Int) {
    // Circular backdrop that forms a ring around the badge
    Box(
        modifier = Modifier
            .padding(top = LocalSuperImages.current.spacing.verticalPadding)
            .clip(CircleShape)
            .background(LocalSuperColors.current.background.main)
    ) {
        // The 2 dp inset sets how much of the circular backdrop shows around the badge, which is
        // the width of the ring.
        Badge(
            modifier = Modifier.padding(2.dp),
            containerColor = LocalSuperColors.current.badge.main,
            contentColor = Color.White
        ) {
            BadgeCountText(badgeCount = badgeCount)
        }
    }
}
