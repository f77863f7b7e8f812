/*
 * Draws a horizontal row of itemCount dots, each 10 dp wide. Only the dot at loadingIndex gets
 * activeColor, and the rest get idleColor. While state is Loading, every dot also has
 * defaultPlaceholder applied with a rectangular shape.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.sizes.SuperTheme
import app.ui.extensions.defaultPlaceholder
import ge.tnet.superapp.core.ui.models.UiState

@Composable
fun StatusRow(
    state: UiState = UiState.OK,
    itemCount: Int,
    loadingIndex: Int,
    activeColor: Color = SuperTheme.LocalSuperColors.current.primary.main,
    idleColor: Color = SuperTheme.LocalSuperColors.current.brand.secondary
) {
    LazyRow(modifier = Modifier.wrapContentWidth()) {
        // With itemCount 3 and loadingIndex 1, the middle dot is active. A loadingIndex outside 0
        // until itemCount, such as -1, leaves every dot idle.
        items(itemCount) { index ->
            val barColor = if (index == loadingIndex) {
                activeColor
            } else {
                idleColor
            }
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .clip(CircleShape)
                    .background(barColor)
                    .defaultPlaceholder(visible = state == UiState.Loading, shape = RectangleShape)
            )
            // Gaps go only between dots, not after the last one; 2 dp of padding on each side of
            // the Spacer makes a 4 dp gap.
            if (index != itemCount - 1) {
                Spacer(modifier = Modifier.padding(horizontal = 2.dp))
            }
        }
    }
}
