/*
 * Handles a tap on one filter item. It moves the item between the selected-items group and its own
 * title group, flips it in the search results, then recounts matching results. The first state
 * update runs synchronously inside handle, and the selected ids are read from state right after
 * it, so the count includes the tap. The count then runs in a coroutine on the given scope and
 * writes searchCount in a second update. The selected-items group is found in data by its
 * localized title, the same title SelectedItemsInitDelegate uses.
 */
package app.functional

import filtercount.FilterCountService
import app.filter.details.FilterDetailsContract
import search.SearchStatus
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
import kotlinx.coroutines.launch
import timber.log.Timber

class SelectItemActionDelegate(
    private val useCase: FilterCountService,
    stringProvider: StringProvider,
): ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    /**
     * Resolved once at construction; any data group with exactly this title is treated as the
     * selected-items group.
     */
    internal val selectedItemsTitle = stringProvider.getString(R.string.filter_products_selected_items_title)

    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        screen as FilterDetailsContract
        action as FilterDetailsAction.SelectItem
        val stateHolder = screen.state
        // True whenever the search status is anything other than Searching; only then are the
        // search groups rewritten below.
        val isSearchEnabled = screen.state.value.searchState.status != SearchStatus.Searching
        // The item carries its state from before the tap: CHECKED means the tap unchecks it, and
        // any other state means it gets checked.
        val selectedItemId = action.item
        stateHolder.update { state ->
            with(state) {
                /** put/remove Selected Group **/
                // can be null, check!
                val selectedItemsGroup = selectedItemsGroup
                    ?.let { group ->
                        val groupItems = group.items.toMutableList()
                        // A CHECKED action item is being unchecked, so it leaves the selected
                        // group; otherwise it joins as CHECKED. A null group is created only when
                        // the item is being checked.
                        if (selectedItemId.selectionState == NeutralCheckBoxState.CHECKED) {
                            // Removes by id, so every entry with that id leaves the selected
                            // group.
                            groupItems.removeIf { it.id == action.item.id }
                        } else {
                            val selectedItem = selectedItemId.copy(selectionState = NeutralCheckBoxState.CHECKED)
                            groupItems.add(selectedItem)
                        }
                        // The result is never null when a group existed, so a null
                        // selectedItemsGroup below means no group existed and the item was
                        // CHECKED.
                        group.copy(items = groupItems.toPersistentList())
                    }
                    ?: if (selectedItemId.selectionState != NeutralCheckBoxState.CHECKED) {
                        GroupList(
                            title = selectedItemsTitle,
                            items = listOf(selectedItemId.copy(selectionState = NeutralCheckBoxState.CHECKED)).toImmutableList()
                        )
                    } else {
                        null
                    }
                /** put/remove group **/
                val data = data.toMutableList().apply {
                    // The old selected-items group is dropped here; when not null, the updated one
                    // is appended after all other groups at the end, so it no longer stays first
                    // as set at init.
                    removeIf { it.title == selectedItemsTitle }
                    // Matches by title only; the first group with the item's groupTitle is used.
                    val datGroup = firstOrNull { group -> group.title == selectedItemId.groupTitle }

                    when (selectedItemId.selectionState) {
                        // Unchecking: the item returns to its own group as UNCHECKED, or to a new
                        // group added at the end if no group matches its groupTitle.
                        NeutralCheckBoxState.CHECKED -> {
                            if (datGroup == null) {
                                add(
                                    GroupList(
                                        title = selectedItemId.groupTitle,
                                        items = listOf(selectedItemId.copy(selectionState = NeutralCheckBoxState.UNCHECKED)).toImmutableList()
                                    )
                                )
                            } else {
                                val index = indexOf(datGroup)
                                val newItems = datGroup.items.toMutableList().apply {
                                    this.add(selectedItemId.copy(selectionState = NeutralCheckBoxState.UNCHECKED))
                                    // Example: group [Blue, Red] plus unchecked Green becomes
                                    // [Blue, Red, Green], then sorts to [Blue, Green, Red]; a
                                    // single item needs no sort.
                                    if (size > 1) {
                                        sortWith(TitleComparator())
                                    }
                                }
                                set(index, datGroup.copy(items = newItems.toImmutableList()))
                            }
                        }
                        else -> {
                            // Timber.tag sets the tag for the next log call only, so it applies to
                            // the line below.
                            Timber.tag("TGIOX")
                            Timber.v("Else $datGroup")
                            // An item being checked leaves its group. If no group has its
                            // groupTitle and there is no selected-items group, a new one holding
                            // only this item goes in at index 0.
                            datGroup?.let {
                                val index = indexOf(datGroup)

                                datGroup.run {
                                    val newItems = items.toMutableList().apply {
                                        // Checking: the item is removed by id from its own group;
                                        // the group stays in data even if it becomes empty.
                                        removeIf { item -> item.id == action.item.id }
                                    }
                                    set(index, this.copy(items = newItems.toImmutableList()))
                                }
                            } ?: run {
                                // Selected items group
                                if (selectedItemsGroup == null) {
                                    add(
                                        0,
                                        GroupList(
                                            title = selectedItemsTitle,
                                            items = listOf(selectedItemId.copy(selectionState = NeutralCheckBoxState.CHECKED)).toImmutableList()
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                /** select all or deselect all **/
                val searchState = if (isSearchEnabled) {
                    // Only the tapped item in the search groups is flipped:
                    // CHECKED becomes UNCHECKED, and any other state becomes CHECKED.
                    searchState.copy(
                        items = searchState.items.map { group ->
                            val groupItems = group.items.map { item ->
                                if (item.id != action.item.id) {
                                    item
                                } else when (item.selectionState) {
                                    NeutralCheckBoxState.CHECKED -> item.copy(selectionState = NeutralCheckBoxState.UNCHECKED)
                                    else -> item.copy(selectionState = NeutralCheckBoxState.CHECKED)
                                }
                            }
                            group.copy(items = groupItems.toPersistentList())
                        }.toPersistentList()
                    )
                } else {
                    searchState
                }
                // A non-null group is written back both as the selectedItemsGroup field and as the
                // last entry of data.
                selectedItemsGroup?.let { group ->
                    // the selected items group goes after the other groups
                    copy(
                        selectedItemsGroup = group,
                        data = (data + listOf(group)).toImmutableList(),
                        searchState = searchState
                    )
                } ?: run {
                    // Reached only when there was no selected group and the tapped item was
                    // CHECKED; data then holds no selected-items group.
                    copy(
                        selectedItemsGroup = null,
                        data = data.toImmutableList(),
                        searchState = searchState
                    )
                }
            }
        }

        /** Update filtered items count **/
        val selectedItemIds = (screen.args as FilterDetailsContract.FilterDetailsArgs)
            .selectedProperties
            .map(SelectedProperty::id)

        // Read after the first update, so the tapped item's change is included; the ids passed in
        // args are added on top.
        val selectedItemIdsPlusCurrent = stateHolder
            .value
            .selectedItemsGroup
            ?.items?.map(DetailsItem::id).orEmpty()
            .plus(selectedItemIds)
        // The count runs later on the caller's scope; if that scope is cancelled first,
        // searchCount is not updated.
        coroutineScope.launch {
            stateHolder.update { state ->
                (screen.args as FilterDetailsContract.FilterDetailsArgs)
                    .let {
                        // Both price bounds are null when the args carry no price range.
                        useCase.count(
                            it.categoryId,
                            it.priceRange?.priceFrom,
                            it.priceRange?.priceTo,
                            selectedItemIdsPlusCurrent,
                        )
                    }
                    .let { state.copy(searchCount = it) }
            }
        }
    }
}
