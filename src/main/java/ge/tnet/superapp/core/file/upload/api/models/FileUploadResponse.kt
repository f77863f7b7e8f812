/*
 * Carries an uploaded file's uuid and url, both required, non-null strings.
 */
package ge.tnet.superapp.core.file.upload.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileUploadResponse(
    val uuid: String,
    val url: String,
)
