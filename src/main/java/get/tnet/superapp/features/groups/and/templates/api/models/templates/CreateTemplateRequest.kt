/*
 * Request body for creating a template; title and request_id are required, and group_id may be
 * null.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.templates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateTemplateRequest(
    @Json(name = "title") val title: String,
    @Json(name = "group_id") val groupId: String?,
    @Json(name = "request_id") val requestId: String
)
