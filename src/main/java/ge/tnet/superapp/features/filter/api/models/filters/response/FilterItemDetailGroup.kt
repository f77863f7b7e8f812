/*
 * Holds one titled, identified group of FiltersItemModel entries; all three properties are
 * required.
 */
package ge.tnet.superapp.features.filter.api.models.filters.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterItemDetailGroup(
    val title: String,
    val id: String,
    val items: List<FiltersItemModel>,
)
