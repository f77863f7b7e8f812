/*
 * Uploads an image in the background as a WorkManager job, reading the file uri, mime type and
 * launch point from inputData. While it runs, it shows an indeterminate upload notification under
 * id 0. It first asks the repository to start an upload for the file name, then passes the
 * returned uuid and the uri to fileUploaded. It then dispatches either an Uploaded or an Error
 * result through the ActionDispatcher. Every caught failure cancels the notification and returns
 * Result.failure, so WorkManager does not retry it.
 */
package ge.tnet.superapp.core.file.upload.worker

import app.ui.action2.ActionDispatcher
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.net.toFile
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import avatar.AvatarUploadResult
import app.fileupload.FileUploadRepository
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import ge.tnet.superapp.core.file.upload.api.models.FileUploadStartResponse
import timber.log.Timber
import notification.NotificationChannels

class AvatarUploadWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val fileUploadRepository: FileUploadRepository,
    private val notificationsManager: NotificationChannels,
    private val actionDispatcher: ActionDispatcher
) : CoroutineWorker(appContext, workerParams) {
    private val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override suspend fun doWork(): Result {
        // A missing file_url key ends the work as a failure before any notification is posted.
        val fileUri = inputData.getString("file_url")?.let { Uri.parse(it) } ?: return Result.failure()
        val file = fileUri.toFile()
        // fileType may be null; the start call then falls back to user_images.
        val fileType = inputData.getString("file_type")
        // launchPoint must be null, which maps to PROFILE_IMAGE, or the name of an
        // UploadImageLaunchPointType constant; any other string makes valueOf throw inside the
        // second try, which reports it as an Error.
        val launchPoint = inputData.getString(KEY_LAUNCH_POINT)

        // Ongoing notification shown while the upload runs
        val builder = NotificationCompat.Builder(
            applicationContext,
            "file_upload_channel_id"
        ).apply {
            setSmallIcon(android.R.drawable.stat_sys_upload)
            setContentTitle("File upload")
            setContentText("Upload in progress")
            priority = NotificationCompat.PRIORITY_DEFAULT
            // A zero maximum with indeterminate set shows a moving bar rather than a percentage.
            setProgress(0, 0, true)
        }

        notificationManager.notify(
            0,
            builder.build()
        )
        // Declared outside the try so the second step can read it; the catch always returns, so it
        // is assigned whenever the code below runs.
        var startUploadResponse: FileUploadStartResponse
        try {
            // When the start step fails, the error is dispatched so listeners hear of this
            // failure.
            startUploadResponse = fileUploadRepository.startFileUpload(
                fileName = file.name,
                mimeType = fileType ?: "user_images"
            ).getOrThrow()
        } catch (e: Exception) {
            // Cancel uses the same id 0 as notify, so every path that ends the work removes the
            // notification.
            notificationManager.cancel(0)
            // The nested try keeps a throwing logger or dispatcher from escaping doWork; the work
            // still ends as a failure.
            try {
                Timber.e(e, "Error while starting uploading")
                actionDispatcher.dispatch(AvatarUploadResult.Error(e))
                return Result.failure()
            } catch (e: Exception) {
                e.printStackTrace()
                return Result.failure()
            }
        }

        try {
            // getOrThrow turns a failed repository result into an exception, which the catch below
            // handles.
            val uploadResult = fileUploadRepository.fileUploaded(
                startUploadResponse.uuid,
                fileUri,
                UploadImageLaunchPointType.valueOf(launchPoint ?: "PROFILE_IMAGE")
            ).getOrThrow()
            notificationManager.cancel(0)
            // launchPoint is parsed again with the same fallback, so it matches the value passed
            // to fileUploaded.
            actionDispatcher.dispatch(
                AvatarUploadResult.Uploaded(
                    url = uploadResult.url,
                    uuid = uploadResult.uuid,
                    launchPoint = UploadImageLaunchPointType.valueOf(launchPoint ?: "PROFILE_IMAGE")
                )
            )
            return Result.success()
        } catch (e: Exception) {
            notificationManager.cancel(0)
            try {
                Timber.e(e, "Error while uploading file")
                actionDispatcher.dispatch(AvatarUploadResult.Error(e))
                return Result.failure()
            } catch (e: Exception) {
                e.printStackTrace()
                return Result.failure()
            }
        }
    }
}

/**
 * Top-level and public, so any code building inputData for this worker can use the same key
 * string.
 */
const val KEY_LAUNCH_POINT = "launch_point"
