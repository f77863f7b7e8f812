/*
 * Builds WorkManager workers by class name and hands each one the repository, notification
 * channels and action dispatcher that this factory holds. WorkManager calls createWorker with the
 * requested class name. A known name builds that worker, and any other name returns null so
 * WorkManager falls back to its default way of creating workers.
 */
package avatar.upload.factory

import app.ui.action2.ActionDispatcher
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.fileupload.FileUploadRepository
import compress.CompressVideo
import ge.tnet.superapp.core.file.upload.worker.AvatarUploadWorker
import ge.tnet.superapp.core.file.upload.worker.VideoProcessingWorker
import notification.NotificationChannels

class AvatarUploadWorkerFactory(
    private val fileUploadRepository: FileUploadRepository,
    private val avatarUploadStore: NotificationChannels,
    private val actionDispatcher: ActionDispatcher
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = when (workerClassName) {
        // qualifiedName gives the fully qualified class name, which is the form WorkManager passes
        // in workerClassName.
        AvatarUploadWorker::class.qualifiedName -> {
            AvatarUploadWorker(
                appContext = appContext,
                workerParams = workerParameters,
                fileUploadRepository = fileUploadRepository,
                notificationsManager = avatarUploadStore,
                actionDispatcher = actionDispatcher
            )
        }

        // CompressVideo is built fresh for each worker from appContext, while the other
        // dependencies are the shared instances from the constructor.
        VideoProcessingWorker::class.qualifiedName -> VideoProcessingWorker(
            appContext, workerParameters, CompressVideo(appContext), fileUploadRepository, actionDispatcher
        )

        else -> null
    }
}
