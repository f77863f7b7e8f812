/*
 * Holds one group inside a section: its id, title, items_type string and the filter items it
 * lists.
 */
package ge.tnet.superapp.feature.activity.api.models.filters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterSectionGroupAPIModel(
    val id: String,
    val title: String,
    @Json(name = "items_type")
    val itemsType: String,
    val items: List<FilterItemAPIModel>
)
