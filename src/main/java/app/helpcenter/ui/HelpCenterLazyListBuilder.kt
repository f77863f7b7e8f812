/*
 * Fills the help-center lazy column with a header row, a divider, and then one row for each help
 * option in the screen state.
 */
package app.helpcenter.ui

import androidx.compose.foundation.lazy.LazyListScope
import helpcenter.state.HelpCenterScreenState

class HelpCenterLazyListBuilder(
    private val state: HelpCenterScreenState,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {
        lazyList.item(content = HelpCenterItems.headerItem)
        lazyList.item(content = HelpCenterItems.dividerItem)

        val items = state.helpOptions
        val listContent = HelpCenterListContent(
            items
        )
        // Arguments are positional: the key is null, so rows are tracked by position, and
        // HelpCenterKeyedItem with HelpCenterEmptyKey gives each row a null content type; each row
        // delegates to HelpCenterListContent by index.
        lazyList.items(
            items.size,
            null,
            HelpCenterKeyedItem(
                items,
                HelpCenterEmptyKey
            ),
        ) { index ->
            listContent(this, index)
        }
    }
}
