/*
 * Renders one indicator dot as a clipped, sized box colored by selection, and classifies it
 * against a window of visibleCount dots around the current page. Dots left or right of that window
 * are flagged and handed to PageScaleLambda, whose block is remembered per flag combination so it
 * is rebuilt only when the flags change.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

@Composable
fun PagerItemContent(
    index: Int, currentPage: Int, visibleCount: Int, pageCount: Int, shape: Shape, dotSize: Dp,
    selectedColor: Color,
    unselectedColor: Color
) {
    // Example: visibleCount 6, pageCount 10, currentPage 4 gives half 3, so dots 0 and 1 are
    // flagged left, dot 7 is flagged right, and dot 4 is selected.
    val half = visibleCount / 2
    val isSelected = index == currentPage
    // Dots left of the visible window
    val isAdjacent = index <= currentPage - half && currentPage > half && index < pageCount - visibleCount + 1
    // Dots right of the visible window
    val isEdge = (currentPage < half && index >= visibleCount - 1) ||
        (currentPage >= half && index >= currentPage + half && index < pageCount - half + 1)
    Box(
        modifier = Modifier
            .graphicsLayer(
                remember(isSelected, isAdjacent, isEdge) {
                    PageScaleLambda(isSelected, isAdjacent, isEdge)
                }
            )
            .clip(shape)
            .size(dotSize)
            .background(
                if (isSelected) selectedColor else unselectedColor,
                shape
            )
    )
}
