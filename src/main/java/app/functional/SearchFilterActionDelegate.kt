/*
 * Runs a filter search for the text in a SearchFilter action and writes the results into the
 * screen's searchState. handle cancels the previous search job, then handles three cases: an empty
 * query resets searchState to Idle with page 1, a one-character query changes nothing further, and
 * longer queries set status Searching and launch a request on dataSource's dispatcher with the
 * query as extra. Results are marked CHECKED or UNCHECKED by the ids in the selected group, and
 * status becomes Empty or Results with a more-items flag. A failed request clears the items and
 * sets Empty; a cancelled one leaves state as it is.
 */
package app.functional

import app.ui.action2.Action
import ge.tnet.superapp.features.filter.common.model.toUiModel
import dispatchers.AddressDispatchers
import app.filter.details.FilterDetailsContract
import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState
import ge.tnet.superapp.features.filter.common.model.FilterDetailsStateModel
import ge.tnet.superapp.features.filter.details.codegen.FilterDetailsAction
import kotlinx.collections.immutable.persistentListOf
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
 * Exactly this many results in one response sets hasMoreItems.
 */
private const val PAGE_SIZE = 15

/**
 * Search Filter Action Delegate, searches the filter items for the text the user typed
 */
class SearchFilterActionDelegate(
    private val dataSource: AddressDispatchers,
    private val repository: FilterDetailsRepository,
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    /**
     * Last launched search, cancelled by the next handle call.
     */
    private var job: Job? = null

    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action,
    ) {
        screen as FilterDetailsContract
        action as FilterDetailsAction.SearchFilter

        // Cancelled before the query checks, so clearing the text or typing one character also
        // stops a running search.
        job?.cancel()
        val query = action.value
        val state = screen.state

        // Empty text also resets page to 1, so the next search requests the first page.
        if (query.isEmpty()) {
            state.update {
                it.copy(
                    searchState = it.searchState.copy(
                        status = SearchStatus.Idle,
                        text = "",
                        items = persistentListOf(),
                        page = 1,
                    )
                )
            }
            return
        }

        // A single character returns after cancelling: the previous status, text and items stay as
        // they were.
        if (query.length < 2) return

        // text holds the query now; query is copied from text only once results arrive.
        state.update {
            it.copy(
                searchState = it.searchState.copy(
                    status = SearchStatus.Searching,
                    text = query,
                )
            )
        }

        job = coroutineScope.launch {
            // The request runs on the dispatcher from dataSource
            val currentDispatcher = dataSource.dispatcher

            withContext(currentDispatcher) {
                // extra carries the typed text; page comes from searchState.page, which this
                // delegate only ever resets to 1.
                repository.getFilterDetails(
                    type = screen.args.categoryId,
                    id = screen.args.groupId,
                    module = screen.args.sectionId.ifEmpty { null },
                    extra = action.value,
                    page = screen.state.value.searchState.page,
                    perPage = PAGE_SIZE,
                )
            }.onSuccess { filterDetails: FilterDetailsStateModel ->
                val selectedIds = selectedIds(state.value.selectedItemsGroup)
                // Selection is rebuilt from selectedIds: an item whose id is in the selected group
                // comes back CHECKED, any other UNCHECKED, replacing whatever selectionState it
                // had.
                val items = filterDetails.toUiModel().map { group ->
                    group.copy(
                        items = group.items.map { item ->
                            item.copy(
                                selectionState = if (item.id in selectedIds) {
                                    NeutralCheckBoxState.CHECKED
                                } else {
                                    NeutralCheckBoxState.UNCHECKED
                                }
                            )
                        }.toImmutableList()
                    )
                }.toImmutableList()

                // Counted across all groups of the raw model: 15 items gives Results(hasMoreItems
                // = true), 12 gives false.
                val itemsCount = filterDetails.items.sumOf { filter -> filter.items.size }
                val hasMoreResults =  itemsCount == PAGE_SIZE

                // No results if nothing came back or the first group has no items
                val noResults = items.isEmpty() || items.first().items.isEmpty()

                // With groups [A(no items), B(2 items)], noResults is true and status becomes
                // Empty.
                state.update {
                    it.copy(
                        searchState = it.searchState.copy(
                            status = if (noResults) SearchStatus.Empty else SearchStatus.Results(
                                hasMoreItems = hasMoreResults
                            ),
                            query = state.value.searchState.text,
                            items = items
                        )
                    )
                }
            }.onFailure { error ->
                if (error is CancellationException) return@onFailure
                // Items are cleared but text and query are kept, so the typed text stays in
                // searchState.
                state.update {
                    it.copy(
                        searchState = it.searchState.copy(
                            status = SearchStatus.Empty,
                            items = persistentListOf(),
                        )
                    )
                }
            }
        }

    }

}
