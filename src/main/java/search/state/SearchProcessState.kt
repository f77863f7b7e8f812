/*
 * Models the search lifecycle: idle, showing data with paging flags, exhausted, or failed.
 */
package search.state

sealed class SearchProcessState {
    object Idle : SearchProcessState()
    data class Data(
        val canLoadMore: Boolean,
        val isLoadingMore: Boolean
    ) : SearchProcessState()

    object Exhausted : SearchProcessState()
    object Failed : SearchProcessState()
}
