/*
 * Predicate telling whether a lazy list has scrolled near its end, so the next page can load.
 */
package app.filter.details3

import androidx.compose.foundation.lazy.LazyListState

internal class IsNearEnd(
    private val listState: LazyListState,
    private val loadNextEnabled: Boolean
) : () -> Boolean {
    override fun invoke(): Boolean {
        // With 20 items this is true once the last visible index is at least 17. With nothing
        // visible, -10 never reaches the total minus 3 for any non-negative count.
        return if (loadNextEnabled && listState.layoutInfo.let {
                (it.visibleItemsInfo.lastOrNull()?.index ?: -10) >= it.totalItemsCount - 3
            }) {
            true
        } else {
            false
        }
    }
}
