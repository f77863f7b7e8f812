/*
 * Adapts a list of mini filter groups to a lazy list item: for each index it renders
 * MiniFilterGroupChip for that group and passes both callbacks through unchanged.
 */
package filter.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ge.tnet.superapp.features.filter.common.model.MiniFilterGroup

class FilterGroupItemContent(
    private val groups: ArrayList<MiniFilterGroup>,
    private val onGroupAction: (MiniFilterGroup) -> Unit,
    private val onGroupReset: (MiniFilterGroup) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        MiniFilterGroupChip(groups[index], onGroupAction, onGroupReset)
    }
}
