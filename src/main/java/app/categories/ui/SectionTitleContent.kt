/*
 * Holds a title and renders it as the categories section header inside a lazy grid item.
 */
package app.categories.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

class SectionTitleContent(
    val title: String
) {
    @Composable
    fun LazyGridItemScope.Content() {
        ProductCategoriesContent.SectionHeader(title)
    }
}
