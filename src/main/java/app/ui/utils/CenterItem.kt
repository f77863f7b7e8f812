package app.ui.utils

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls the list so that the item at [index] sits in the middle of the viewport (as far as the
 * list's ends allow).
 */
suspend fun LazyListState.centerItem(index: Int) {
    scrollToItem(index)
    val info = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: return
    val viewportCenter = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
    scrollBy((info.offset + info.size / 2 - viewportCenter).toFloat())
}
