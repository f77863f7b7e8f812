/*
 * Carries a required title plus an optional template list and an optional image id, which is
 * serialized as "image_id".
 */
package get.tnet.superapp.features.groups.and.templates.api.models.groups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditGroupRequestBody(
    val title: String,
    val templates: List<String>?,
    @Json(name = "image_id") val imageId: String?,
)
