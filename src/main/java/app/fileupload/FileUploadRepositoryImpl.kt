/*
 * Uploads files through FileUploadApi in two steps. A start call comes first, then multipart posts
 * that carry the upload uuid and an is_last flag. fileUploaded sends a whole compressed file as
 * one final part, while uploadChunk sends byte chunks with is_last set to 1 only for the chunk
 * marked last. Every method turns HTTP errors and exceptions into Result.failure but rethrows
 * CancellationException, so coroutine cancellation still propagates. For profile images, the
 * avatar preference is set to the local file path and then replaced by the server URL when the
 * upload succeeds.
 */
package app.fileupload

import android.net.Uri
import androidx.core.net.toFile
import app.media.compressToLimit
import app.network3.ApiProvider
import app.userprefs.UserPreferences
import app.userprefs.UserPreferencesImpl
import fileupload.FileUploadApi
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import ge.tnet.superapp.core.file.upload.api.models.FileUploadResponse
import ge.tnet.superapp.core.file.upload.api.models.FileUploadStartResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.cancellation.CancellationException

class FileUploadRepositoryImpl(
    private val api: ApiProvider<*>,
    preferences: UserPreferencesImpl,
) : FileUploadRepository {
    private val preferences: UserPreferences = preferences

    override suspend fun startFileUpload(mimeType: String, fileName: String): Result<FileUploadStartResponse> = try {
        // If service is not a FileUploadApi, the ClassCastException is caught below and returned
        // as a failure.
        val response = (api.service as FileUploadApi).startUpload(mimeType, fileName)
        if (response.isSuccessful) {
            // A null body or data throws NullPointerException, which the generic catch turns into
            // Result.failure.
            val response = response.body()!!.data!!
            Result.success(response)
        } else {
            // The server's error body text becomes the failure message, or "Unknown" when there is
            // none.
            Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
        }
    } catch (e: CancellationException) {
        // CancellationException is an Exception, so it must be caught first and rethrown, or
        // cancellation would be returned as an ordinary failure.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun fileUploaded(uuid: String, uri: Uri, launchPoint: UploadImageLaunchPointType): Result<FileUploadResponse> = try {
        // toFile accepts only file-scheme Uris; any other scheme throws and ends as a failure.
        val file = uri.toFile()
        // The return value of compressToLimit is ignored, and the request below reads the file at
        // the same path.
        compressToLimit(file)

        if(launchPoint == UploadImageLaunchPointType.PROFILE_IMAGE) {
            // The avatar holds the local path until the server answers. On success it is
            // overwritten with response.url, and on failure it keeps the local path.
            preferences.setAvatar(file.path)
        }
        val apiRequest = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("uuid", uuid)
            .addFormDataPart("file", file.name, file.asRequestBody(null))
            .addFormDataPart("is_last", "1")
            .build()

        val response = (api.service as FileUploadApi).uploadFile(apiRequest)
        if (response.isSuccessful) {
            val response = response.body()!!.data!!

            if(launchPoint == UploadImageLaunchPointType.PROFILE_IMAGE) {
                preferences.setAvatar(response.url)
            }
            Result.success(response)
        } else {
            Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * fileType is passed as the mime type, and the name is built from the extension: "mp4" gives
     * "video.mp4".
     */
    override suspend fun startUpload(extension: String, fileType: String): Result<FileUploadStartResponse> =
        startFileUpload(fileType, "video.$extension")

    override suspend fun uploadChunk(uuid: String, isLast: Boolean, chunk: ByteArray, extension: String): Result<FileUploadResponse> = try {
        val apiRequest = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("uuid", uuid)
            .addFormDataPart("file", "video.$extension", chunk.toRequestBody(null))
            .addFormDataPart("is_last", if (isLast) "1" else "0")
            .build()
        val response = (api.service as FileUploadApi).uploadFile(apiRequest)
        if (response.isSuccessful) {
            Result.success(response.body()!!.data!!)
        } else {
            Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
