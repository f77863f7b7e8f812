/*
 * Renders a lazy list header by passing the title resource id stored at construction to
 * SearchResultsCount.
 */
package app.search.box

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class SectionHeaderItem(
    val titleRes: Int
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        SearchResultsCount(this@SectionHeaderItem.titleRes)
    }
}
