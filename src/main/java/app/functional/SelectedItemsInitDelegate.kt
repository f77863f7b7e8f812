/*
 * Builds the filter details screen's initial state from its args. Preloaded groups become
 * unchecked items, and previously selected properties become a checked selected-items group.
 * Groups sharing a title are merged with already selected ids left out, and the selected-items
 * group is put first.
 */
package app.functional

import app.filter.details.FilterDetailsContract
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import strings.StringProvider
import app.ui.action2.Action
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState
import ge.tnet.superapp.features.filter.common.model.DetailsItem
import ge.tnet.superapp.features.filter.common.model.SelectedProperty
import ge.tnet.superapp.features.filter.details.codegen.FilterDetailsAction
import grouplist.GroupList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SelectedItemsInitDelegate(
    stringProvider: StringProvider,
): ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    private val selectedItemsTitle = stringProvider.getString(R.string.filter_products_selected_items_title)

    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        val data = (screen as FilterDetailsContract)
            .run {
                // The action is only cast, never read; a mismatched action throws
                // ClassCastException.
                action as FilterDetailsAction.SetupData
                (args as FilterDetailsContract.FilterDetailsArgs)
                    .preload
                    .map { list ->
                        GroupList(
                            title = list.title,
                            items = list
                                .items
                                .map {
                                    // Each item's groupTitle is its preload group's title, which
                                    // SelectItemActionDelegate later uses to return an unchecked
                                    // item to that group.
                                    DetailsItem(
                                        id = it.id,
                                        title = it.title,
                                        groupTitle = list.title,
                                        selectionState = NeutralCheckBoxState.UNCHECKED,
                                    )
                                }
                                .toImmutableList(),
                        )
                    }
                    .toImmutableList()
            }

        // These items come from args, not from the preload list, so a selected id absent from
        // preload still appears in the selected group.
        val selectedProperties = (screen.args as FilterDetailsContract.FilterDetailsArgs).run {
            selectedProperties
                .map {
                    DetailsItem(
                        id = it.id,
                        title = it.title,
                        groupTitle = it.detailGroupTitle.ifEmpty {
                            // An empty detailGroupTitle is filled from the first preload group
                            // containing that id, or left empty if none does; for example, id 7
                            // listed under "Size" gets groupTitle "Size".
                            preload
                                .firstOrNull { category -> category.items.any { item -> item.id == it.id } }
                                ?.title
                                .orEmpty()
                        },
                        selectionState = NeutralCheckBoxState.CHECKED,
                    )
                }
                .toPersistentList()
        }

        // This same list object is both the selectedItemsGroup field and entry 0 of data.
        val selectedItemsGroup = GroupList(
            title = selectedItemsTitle,
            items = selectedProperties
        )

        // Get IDs
        val selectedItemIds = (screen.args as FilterDetailsContract.FilterDetailsArgs)
            .selectedProperties
            .map(SelectedProperty::id)

        // Groups with the same title are merged and already selected items left out;
        // the selected items group goes first
        val modifiedData = data
            .groupBy(GroupList<DetailsItem>::title)
            .map { (key, values) ->
                GroupList(
                    title = key,
                    items = values
                        .flatMap(GroupList<DetailsItem>::items)
                        .filterNot { it.id in selectedItemIds }
                        .toPersistentList())
            }
            .toMutableList()
            .apply { add(0, selectedItemsGroup) }
            .toPersistentList()

        // Builds a fresh state instead of copying the old one, so any field not passed here, such
        // as search state or count, is reset rather than kept.
        screen.state.update {
            FilterDetailsContract.FilterDetailsState(
                data = modifiedData,
                selectedItemsGroup = selectedItemsGroup,
                currentPage = 1,
            )
        }
    }
}
