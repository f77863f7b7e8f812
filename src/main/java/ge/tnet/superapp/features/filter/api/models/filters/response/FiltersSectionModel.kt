/*
 * Holds one filters section: a required id and groups, plus an optional refresh flag.
 */
package ge.tnet.superapp.features.filter.api.models.filters.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FiltersSectionModel(
    val id: String,
    val should_refresh: Boolean?,
    val items: List<FiltersGroupModel>
)
