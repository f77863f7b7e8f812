/*
 * Loads the next page of filter detail items for a LoadNextItems action and merges it into the
 * screen state. handle casts the screen and action, cancels any earlier load, skips while a search
 * is not Idle, sets isLoadingMore, then launches a coroutine that fetches page currentPage + 1 on
 * dataSource's dispatcher. On success the new groups are merged with the loaded ones by title,
 * selected items are filtered out and the selected group is appended last, and currentPage,
 * canLoadMore and isLoadingMore are updated; on failure paging stops. The job field is the only
 * state kept between calls.
 */
package app.functional

import app.ui.action2.Action
import ge.tnet.superapp.features.filter.common.model.toUiModel
import dispatchers.AddressDispatchers
import app.filter.details.FilterDetailsContract
import ge.tnet.superapp.features.filter.details.codegen.FilterDetailsAction
import grouplist.GroupList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.filters.FilterDetailsRepository
import search.SearchStatus
import utils.selectedIds

/**
 * Sent as perPage; a page returning exactly this many items is taken to mean more may follow.
 */
private const val PAGE_SIZE = 15

class LoadNextItemsActionDelegate(
    private val dataSource: AddressDispatchers,
    private val repository: FilterDetailsRepository,
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    /**
     * Most recent load coroutine, so the next handle call can cancel it before starting another.
     */
    private var job: Job? = null

    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action
    ) {
        // Smart casts; a screen or action of another type throws ClassCastException here.
        screen as FilterDetailsContract
        action as FilterDetailsAction.LoadNextItems

        // Cancelled before the search check, so a pending load is dropped even when this call
        // returns without loading.
        job?.cancel()

        val state = screen.state
        // More items are only loaded while no search is active
        if (state.value.searchState.status != SearchStatus.Idle) return

        // Set before launching so loading shows at once; success and non-cancellation failure both
        // reset it, a cancelled load does not.
        state.update {
            it.copy(isLoadingMore = true)
        }

        job = coroutineScope.launch {
            val currentDispatcher = dataSource.dispatcher

            withContext(currentDispatcher) {
                // The page is read from state when the request is built: with currentPage 2, page
                // 3 is requested. An empty sectionId is sent as a null module.
                repository.getFilterDetails(
                    type = screen.args.categoryId,
                    id = screen.args.groupId,
                    module = screen.args.sectionId.ifEmpty { null },
                    extra = null,
                    page = screen.state.value.currentPage + 1,
                    perPage = PAGE_SIZE,
                )
            }.onSuccess { filterDetails ->
                // Add new items from API response to anything already loaded
                val newItems = filterDetails.toUiModel()

                // New groups come first, so distinctBy keeps the newly loaded copy of an item.
                // Example: loaded A[1,2] and new A[2,3], B[4] merge into A[1,2,3], B[4], sorted by
                // title.
                val sorted = (newItems + screen.state.value.data)
                    .groupBy { it.title }
                    .map { (title, groups) ->
                        GroupList(
                            title = title,
                            items = groups.flatMap { it.items }.distinctBy { it.id }.toImmutableList(),
                        )
                    }
                    .sortedBy { it.title }
                    .toImmutableList()

                state.update {
                    // Selected items are shown in their own group at the end, so they are dropped from the loaded groups
                    val selectedIds = selectedIds(it.selectedItemsGroup).toSet()
                    // With selected ids {3}, A[1,2,3] becomes A[1,2]; a group left with no items
                    // is removed.
                    val combined = sorted
                        .map { group ->
                            group.copy(items =
                                group.items.filterNot { item ->
                                    item.id in selectedIds
                                }.toImmutableList())
                        }
                        .filter { group -> group.items.isNotEmpty() } // Remove empty groups

                    // Read from the state being updated, not from the snapshot taken before the
                    // request.
                    val selectedGroup = it.selectedItemsGroup
                    val groupsWithSelected =
                        if (selectedGroup != null) {
                            combined + listOf(selectedGroup)
                        } else combined

                    val newData = groupsWithSelected.toImmutableList()

                    // Has more data if the items on this current page is exactly PAGE_SIZE
                    val itemsCount = newItems.sumOf { group -> group.items.size }
                    val hasMoreData = itemsCount == PAGE_SIZE

                    it.copy(
                        data = newData,
                        currentPage = it.currentPage + 1,
                        isLoadingMore = false,
                        canLoadMore = hasMoreData
                    )
                }
            }.onFailure { error ->
                if (error is CancellationException) return@onFailure
                // Paging stops, so the list's end does not ask again for a page that failed.
                state.update {
                    it.copy(isLoadingMore = false, canLoadMore = false)
                }
            }
        }
    }
}
