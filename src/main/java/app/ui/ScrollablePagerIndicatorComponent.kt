/*
 * Shows a horizontal row of dots for a pager, sized to fit every page or visibleCount plus one
 * dots. The pager's current page is read through a derived state, and each change relaunches an
 * effect that scrolls the row to that page's dot. The same value goes to every dot to pick its
 * color and scale. User scrolling of the row is disabled, so its position follows only the pager.
 */
package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ScrollablePagerIndicatorComponent(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    visibleCount: Int = 6,
    pageCount: Int,
    dotSize: Dp = LocalSuperSizes.current.spacing.small,
    shape: Shape = CircleShape,
    spacing: Dp = LocalSuperSizes.current.spacing.extraSmall,
    selectedColor: Color = LocalSuperColors.current.primary.main,
    unselectedColor: Color = LocalSuperColors.current.surface.main
) {
    // Owned here and moved only by CenterScrollEffect.
    val listState = rememberLazyListState()

    // Calculate the item width and spacing
    val itemWidth = dotSize + spacing

    // All pages when they fit, otherwise one more than the visible count
    val totalWidth = if (pageCount <= visibleCount) {
        (itemWidth * pageCount)
    } else {
        (itemWidth * (visibleCount + 1))
    }

    val density = LocalDensity.current
    // Passed to CenterScrollEffect as its spacing argument, giving a scroll offset of half a dot
    // minus half the viewport width.
    val dotSizePx = with(density) { dotSize.toPx() }

    // Current page of the pager
    val centerPosition = remember {
        // Remembered once, so it keeps reading the first pagerState given; readers are notified
        // only when the page value changes.
        derivedStateOf {
            pagerState.currentPage
        }
    }

    // Keyed on the page value, so a running scroll is cancelled and restarted on each page change.
    LaunchedEffect(key1 = centerPosition.value) {
        CenterScrollEffect(listState, dotSizePx, centerPosition)
    }

    // With 8dp dots, 4dp spacing, 10 pages and visibleCount 6, the row is 12dp times 7, or 84dp
    // wide.
    LazyRow(
        modifier = modifier
            .width(totalWidth),
        state = listState,
        contentPadding = PaddingValues(vertical = spacing),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        userScrollEnabled = false,
    ) {
        // Read once for the whole list so every dot classifies itself against the same page.
        val currentPage = centerPosition.value
        items(pageCount) { index ->
            PagerItemContent(
                index,
                currentPage,
                visibleCount,
                pageCount,
                shape,
                dotSize,
                selectedColor,
                unselectedColor
            )
        }
    }
}
