/*
 * Top-level filters payload: a has_filters flag plus its section list.
 */
package ge.tnet.superapp.features.filter.api.models.filters.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FiltersResponse(
    val has_filters: Boolean,
    val items: List<FiltersSectionModel>,
)
