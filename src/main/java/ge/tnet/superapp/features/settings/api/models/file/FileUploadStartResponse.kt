/*
 * Carries the uuid string returned when a file upload is started.
 */
package ge.tnet.superapp.features.settings.api.models.file

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileUploadStartResponse(
    val uuid: String
)
