/*
 * Describes one filter entry, with its nested sub-items, as read from JSON by a Moshi-generated
 * adapter.
 */
package ge.tnet.superapp.features.filter.api.models.filterDetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterDetailsItemAPIModel(
    val id: String,
    val title: String,
    val items: List<FilterDetailsSubItemAPIModel>
)
