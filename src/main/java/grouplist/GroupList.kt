/*
 * Holds a titled, immutable list of items of any one type as a single group.
 */
package grouplist

import kotlinx.collections.immutable.ImmutableList

data class GroupList<T>(
    val title: String,
    val items: ImmutableList<T>
)
