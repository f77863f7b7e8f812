package app.fileupload

import android.net.Uri
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import ge.tnet.superapp.core.file.upload.api.models.FileUploadResponse
import ge.tnet.superapp.core.file.upload.api.models.FileUploadStartResponse

/**
 * Both calls report failures as Result values. fileUploaded sends the file under the uuid it is
 * given.
 */
interface FileUploadRepository {
    suspend fun startFileUpload(
        mimeType: String,
        fileName: String,
    ): Result<FileUploadStartResponse>

    suspend fun fileUploaded(
        uuid: String,
        uri: Uri,
        launchPoint: UploadImageLaunchPointType,
    ): Result<FileUploadResponse>

    /** Opens a chunked upload of a file with this extension. */
    suspend fun startUpload(extension: String, fileType: String): Result<FileUploadStartResponse>

    /** Sends one chunk of the upload uuid; isLast marks the final one. */
    suspend fun uploadChunk(uuid: String, isLast: Boolean, chunk: ByteArray, extension: String): Result<FileUploadResponse>
}
