/*
 * Holds one selectable option of a filter detail item, mapping the JSON key is_selected to
 * isSelected.
 */
package ge.tnet.superapp.features.filter.api.models.filterDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterDetailsSubItemAPIModel(
    val id: String,
    val type: FilterDetailsAPIEnum,
    val title: String,
    val value: String,
    @Json(name = "is_selected") val isSelected: Boolean,
)
