/*
 * Compresses a video given by a content URI, then uploads the compressed file in chunks and
 * reports progress from 0 to 30 for compression and from 30 to 100 for the upload. The upload
 * opens a session whose uuid tags every chunk. The chunk that brings the running byte count to the
 * file length is flagged final, and a FileUploadedAction is dispatched after it. Any error is
 * logged and returns failure, and a chunk error also dispatches FileUploadFailedAction. The
 * finally block deletes the compressed file if it was created and still exists.
 */
package ge.tnet.superapp.core.file.upload.worker

import action.FileUploadFailedAction
import action.FileUploadedAction
import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.fileupload.FileUploadRepository
import compress.CompressVideo
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import ge.tnet.superapp.core.file.upload.api.models.FileUploadResponse
import java.io.BufferedInputStream
import java.io.File
import timber.log.Timber

/**
 * The extra constructor dependencies mean WorkManager's default factory cannot build this worker,
 * so a custom WorkerFactory must supply them.
 */
class VideoProcessingWorker(
    context: Context,
    params: WorkerParameters,
    private val compressVideo: CompressVideo,
    private val fileUploadRepository: FileUploadRepository,
    private val actionDispatcher: ActionDispatcher
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val inputUri =
            inputData.getString(INPUT_URI)?.let { Uri.parse(it) } ?: return Result.failure()
        // An absent FILE_TYPE is sent to startUpload as an empty string.
        val fileType = inputData.getString(FILE_TYPE)

        // Initial progress
        setProgress(workDataOf(PROGRESS_KEY to 0))

        // Declared outside the try so that the finally block can still reach the file after a
        // failure.
        var compressedFile: File? = null
        return try {
            // Compression phase (0-30%)
            compressedFile = compressVideo(inputUri)
            setProgress(workDataOf(PROGRESS_KEY to 30))

            // Prepare for upload (30-100%)
            val fileUploadStartResponse =
                fileUploadRepository.startUpload(compressedFile.extension, fileType.orEmpty()).getOrThrow()
            val totalSize = compressedFile.length()
            var totalRead = 0L
            var partIndex = 0

            val inputStream = BufferedInputStream(
                compressedFile.inputStream(),
                DEFAULT_BUFFER_SIZE
            )
            var fileUploadResponse: FileUploadResponse? = null
            // This inner return ends doWork with the result of the use block. Exceptions thrown
            // inside it still go to the outer catch and finally, and the stream is closed either
            // way.
            return inputStream.use { stream ->
                val buffer = ByteArray(CHUNK_SIZE)
                var bytesRead: Int

                while (stream.read(buffer).also { bytesRead = it } != -1) {
                    // A read may fill less than the buffer. A short read is copied so that the
                    // chunk carries only the bytes actually read, while a full read sends the
                    // reused buffer as is.
                    val chunk = if (bytesRead == buffer.size) buffer else buffer.copyOf(bytesRead)
                    totalRead += bytesRead

                    // A chunk is final only when the cumulative count exactly equals the length
                    // measured before reading.
                    val finalPart =
                        totalRead == totalSize

                    try {
                        val response = fileUploadRepository.uploadChunk(
                            fileUploadStartResponse.uuid,
                            finalPart,
                            chunk,
                            compressedFile.extension
                        ).getOrThrow()
                        fileUploadResponse = response
                        // Counts successful chunks, so the error log names the zero-based index of
                        // the chunk that failed.
                        partIndex++

                        // Calculate upload progress (30-100%)
                        val uploadProgress =
                            (totalRead.toFloat() / totalSize * 70 + 30).toInt()
                        setProgress(workDataOf(PROGRESS_KEY to uploadProgress))

                        // Dispatch upload result: a FileUploadedAction only after the last chunk.
                        if (finalPart) actionDispatcher.dispatch(
                            FileUploadedAction(
                                response.uuid,
                                inputData.getString(DATA_KEY) ?: "",
                                response.url.orEmpty(),
                                UploadImageLaunchPointType.valueOf(UploadImageLaunchPointType.WOWCHY_MEDIA.toString())
                            )
                        )

                    } catch (e: Exception) {
                        Timber.tag(TAG)
                        Timber.e(e, "Error uploading chunk $partIndex")
                        actionDispatcher.dispatch(FileUploadFailedAction(e))
                        // Rethrown so that the outer catch logs the error again and turns it into
                        // a failure Result carrying the message.
                        throw e
                    }
                }

                // An empty file never enters the loop, so nothing is uploaded and the worker fails
                // without an ERROR_MESSAGE.
                if (fileUploadResponse != null) {
                    Result.success(
                        workDataOf(RESULT_UUID to fileUploadResponse?.uuid, RESULT_URL to fileUploadResponse?.url)
                    )
                } else {
                    Result.failure()
                }
            }
        } catch (e: Exception) {
            Timber.tag(TAG)
            Timber.e(e, "Error processing video")
            // e.message can be null, in which case the output data holds a null value under this
            // key.
            Result.failure(workDataOf(ERROR_MESSAGE to e.message))
        } finally {
            compressedFile?.let {
                if (it.exists()) {
                    if (it.delete()) {
                        Timber.tag(TAG)
                        Timber.d("Compressed file deleted successfully")
                    } else {
                        Timber.tag(TAG)
                        Timber.e("Failed to delete compressed file")
                    }
                }
            }
        }
    }

    companion object {
        const val INPUT_URI = "INPUT_URI"
        const val FILE_TYPE = "FILE_TYPE"
        const val RESULT_UUID = "RESULT_UUID"
        const val RESULT_URL = "RESULT_URL"
        const val DATA_KEY = "DATA_KEY"
        const val PROGRESS_KEY = "PROGRESS_KEY"
        const val ERROR_MESSAGE = "ERROR_MESSAGE"

        /**
         * The upper bound of each chunk's size, and the size of the read buffer.
         */
        private const val CHUNK_SIZE = 3 * 1024 * 1024 // 3MB chunks
        private const val TAG = "VideoProcessingWorker"
    }
}
