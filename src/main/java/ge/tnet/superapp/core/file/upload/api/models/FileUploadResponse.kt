package ge.tnet.superapp.core.file.upload.api.models

import oj.l_2

/**
 * Both properties are non-null; reading fails when either one is absent or null.
 */
@l_2(generateAdapter = true)
data class FileUploadResponse(
    val uuid: String,
    val url: String,
)
