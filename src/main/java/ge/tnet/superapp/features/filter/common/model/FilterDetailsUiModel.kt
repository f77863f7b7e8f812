package ge.tnet.superapp.features.filter.common.model

import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState
import grouplist.GroupList
import kotlinx.collections.immutable.toImmutableList

/**
 * The details' groups as the filter details list shows them: one titled group per detail group,
 * each value a row that knows its group and whether the server marked it selected.
 */
fun FilterDetailsStateModel.toUiModel(): List<GroupList<DetailsItem>> = items.map { group ->
    GroupList(
        title = group.title,
        items = group.items.map { item ->
            DetailsItem(
                id = item.id,
                title = item.title,
                groupTitle = group.title,
                groupId = group.id,
                selectionState = if (item.isSelected) NeutralCheckBoxState.CHECKED else NeutralCheckBoxState.UNCHECKED,
            )
        }.toImmutableList(),
    )
}
