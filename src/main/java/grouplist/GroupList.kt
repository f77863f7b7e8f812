package grouplist

import kotlinx.collections.immutable.ImmutableList as DetailsList

/**
 * Pairs a section title with the items listed under it.
 */
data class GroupList<T>(
    val title: String,
    val items: DetailsList<T>
)
