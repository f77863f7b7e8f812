/*
 * Holds optional group display data from JSON: whether a custom cover exists, plus a background
 * color.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.groups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupsAdditionalDataModel(
    @Json(name = "has_custom_cover")
    val hasCustomCover: Boolean?,
    @Json(name = "background_color")
    val backgroundColor: String?,
)
