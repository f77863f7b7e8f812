/*
 * Holds one selectable destination; is_selected on the wire maps to isSelected, and all three
 * fields are required.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionDestinationAPIModel(
    val id: String,
    val title: String,
    @Json(name = "is_selected")
    val isSelected: Boolean
)
