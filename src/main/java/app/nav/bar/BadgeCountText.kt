/*
 * Renders a badge count as plain decimal text, with no capping.
 */
package app.nav.bar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun BadgeCountText(badgeCount: Int) {
    Text(text = badgeCount.toString())
}
