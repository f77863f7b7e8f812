/*
 * A Parcelable filter group; @Parcelize generates its parceling, and items defaults to empty.
 */
package ge.tnet.superapp.features.filter.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterGroup(
    val id: String,
    val title: String,
    val itemType: FiltersItemType,
    val items: List<FiltersItem> = emptyList()
) : Parcelable
