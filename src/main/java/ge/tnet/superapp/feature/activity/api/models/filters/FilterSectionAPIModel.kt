/*
 * Holds one filter section: its SectionType, a title of any JSON shape, and its groups.
 */
package ge.tnet.superapp.feature.activity.api.models.filters

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterSectionAPIModel(
    val id: SectionType,
    val title: Any?,
    val items: List<FilterSectionGroupAPIModel>
)
