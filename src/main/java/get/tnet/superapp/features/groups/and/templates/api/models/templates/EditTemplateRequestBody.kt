/*
 * Request body for editing a template; title is required, while group, image and personal number
 * may be null.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.templates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditTemplateRequestBody(
    val title: String,
    @Json(name = "group_id")
    val groupId: String?,
    @Json(name = "image_id")
    val imageId: String?,
    @Json(name = "personal_number")
    val personalNumber: String?
)
