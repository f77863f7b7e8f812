/*
 * Declares Retrofit suspend endpoints for file uploads.
 */
package fileupload

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.core.file.upload.api.models.FileUploadResponse
import ge.tnet.superapp.core.file.upload.api.models.FileUploadStartResponse

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface FileUploadApi {

    /**
     * Sends type and original_filename as query parameters, with no request body.
     */
    @POST("files/start")
    suspend fun startUpload(
        @Query("type") type: String,
        @Query("original_filename") originalFilename: String
    ): Response<BaseResponse<FileUploadStartResponse>>

    /**
     * Posts a prebuilt MultipartBody as the request body. Each call returns the raw Response, so
     * callers can check the HTTP status before unwrapping the BaseResponse.
     */
    @POST("files/upload")
    suspend fun uploadFile(@Body body: MultipartBody): Response<BaseResponse<FileUploadResponse>>
}
