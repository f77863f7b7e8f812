package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

// Scrolls the current page's dot to the middle of the viewport
suspend fun CenterScrollEffect(
    pagerState: LazyListState,
    spacing: Float,
    currentPage: State<Int>
) {
    val itemWidth = pagerState.layoutInfo.viewportSize.width
    // Example: viewport 200px, dot 20px gives offset -90, putting the dot's centre at 100px.
    pagerState.scrollToItem(
        index = currentPage.value,
        scrollOffset = (spacing / 2 - itemWidth / 2).toInt()
    )
}
