/*
 * Holds the filter-sections response: a flag read from "has_filters" and the required list of
 * sections.
 */
package ge.tnet.superapp.feature.activity.api.models.filters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivitiesFilterResponse(
    @Json(name = "has_filters") val hasFilters: Boolean,
    val items: List<FilterSectionAPIModel>,
)
