package ge.tnet.superapp.features.settings.api.models.file

import oj.JsonClass

/**
 * Both fields are required; parsing fails if either is absent or null.
 */
@JsonClass(generateAdapter = true)
data class FileUploadResponse(
    val uuid: String,
    val url: String
)
