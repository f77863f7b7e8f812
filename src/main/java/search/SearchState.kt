package search

import ge.tnet.superapp.features.filter.common.model.DetailsItem
import grouplist.GroupList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** Where a list's search stands: nothing typed, a search running, nothing found, or results. */
sealed class SearchStatus {
    object Idle : SearchStatus()
    object Searching : SearchStatus()
    object Empty : SearchStatus()
    data class Results(val hasMoreItems: Boolean) : SearchStatus()

    companion object {
        /** The screens' names for a running search and for no results. */
        val Loading: SearchStatus get() = Searching
        val NotFound: SearchStatus get() = Empty
    }
}

/**
 * A filter details list's search: the [text] typed, the [query] the shown [items] answer, the
 * [page] asked for and its [status].
 */
data class SearchState(
    val status: SearchStatus = SearchStatus.Idle,
    val text: String = "",
    val query: String = "",
    val items: ImmutableList<GroupList<DetailsItem>> = persistentListOf(),
    val page: Int = 1,
) {
    val results: ImmutableList<GroupList<DetailsItem>> get() = items
}
