/*
 * Holds one immutable snapshot of the search screen: the process state, loaded items with their
 * total, current and previous query, paging, and focus.
 */
package search.state

import ge.tnet.superapp.features.search.api.models.SearchedProductItemModel

data class SearchComponentState(
    val searchProcessState: SearchProcessState = SearchProcessState.Idle,
    val foundItems: List<SearchedProductItemModel> = emptyList(),
    val total: Int = 0,
    val searchQuery: String = "",
    val previousSearchQuery: String = "",
    val isLoadingMore: Boolean = false,
    val page: Int = 1,
    val isCurrentlyFocused: Boolean = true
)
