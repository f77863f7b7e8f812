/*
 * Stores the host, the grouped items and the two selection flags, and when invoked passes all of
 * them unchanged to ResultsList.
 */
package app.filter.details3

import androidx.compose.runtime.Composable
import app.filter.details.FilterDetailsContract
import grouplist.GroupList
import kotlinx.collections.immutable.ImmutableList
import ge.tnet.superapp.features.filter.common.model.DetailsItem

internal class FilterListContent(
    private val host: FilterDetailsContract,
    private val items: ImmutableList<GroupList<DetailsItem>>,
    private val isSelectable: Boolean,
    private val isMultiSelect: Boolean
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ResultsList(host, items, isSelectable, isMultiSelect)
    }
}
