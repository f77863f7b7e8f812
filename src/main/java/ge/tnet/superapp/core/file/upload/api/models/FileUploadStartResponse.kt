/*
 * Carries the uuid returned when a file upload starts; it is required.
 */
package ge.tnet.superapp.core.file.upload.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileUploadStartResponse(val uuid: String)
