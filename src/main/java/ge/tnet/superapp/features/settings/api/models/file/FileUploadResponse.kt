/*
 * Carries the uuid and url strings returned for an uploaded file.
 */
package ge.tnet.superapp.features.settings.api.models.file

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileUploadResponse(
    val uuid: String,
    val url: String
)
