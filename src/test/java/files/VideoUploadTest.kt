/*
 * Runs VideoProcessingWorker through the app's WorkManager configuration, with the app signed in
 * and launched against the test server. It checks both the server's copy and the actions the app
 * records. A random file just over 3 MB must arrive whole, yield exactly one FileUploadedAction
 * whose url equals the RESULT_URL output, and leave no compressed_video_ file in the cache. An
 * empty file must end FAILED with no action.
 */
package files

import action.FileUploadedAction
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import ge.tnet.superapp.SuperApplication
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import ge.tnet.superapp.core.file.upload.worker.VideoProcessingWorker
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payments.PaymentsApp
import java.io.File
import java.net.URL
import kotlin.random.Random

/**
 * The video worker as the app's WorkManager factory builds it: a video a little over one 3 MB chunk goes up
 * in two chunks, the server joins them into the whole file, and the one FileUploadedAction, after the last
 * chunk, carries the WOWCHY_MEDIA launch point and the file's url.
 */
@RunWith(RobolectricTestRunner::class)
class VideoUploadTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private val context get() = ApplicationProvider.getApplicationContext<SuperApplication>()

    @After
    fun close() {
        app.close()
        WorkManagerTestInitHelper.closeWorkDatabase()
    }

    @Test
    fun aVideoIsUploadedInChunksAndTheServerHoldsTheWholeFile() {
        app.signIn()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, context.workManagerConfiguration)
        app.launch()
        val video = File(context.getExternalFilesDir(null), "clip.mp4")
        // A seeded Random gives the same bytes on every run; 3 MiB plus 4096 bytes leaves a short
        // tail the server must join after the first chunk.
        val bytes = Random(7).nextBytes(3 * 1024 * 1024 + 4096)
        video.writeBytes(bytes)

        // The wowchy_media file type comes back as the WOWCHY_MEDIA launch point, and the DATA_KEY
        // value returns unchanged as the action's data.
        val request = OneTimeWorkRequestBuilder<VideoProcessingWorker>().setInputData(
            workDataOf(
                VideoProcessingWorker.INPUT_URI to Uri.fromFile(video).toString(),
                VideoProcessingWorker.FILE_TYPE to "wowchy_media",
                VideoProcessingWorker.DATA_KEY to "clip",
            )
        ).build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        // isFinished is true for SUCCEEDED, FAILED and CANCELLED alike, so the actual state is
        // asserted afterwards.
        compose.waitUntil(20_000) { workManager.getWorkInfoById(request.id).get()?.state?.isFinished == true }

        val info = workManager.getWorkInfoById(request.id).get()!!
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        // The action is awaited apart from the work state; requiring exactly one shows no action
        // went out per chunk.
        compose.waitUntil(10_000) { app.actions.count { it is FileUploadedAction } == 1 }
        val uploaded = app.actions.filterIsInstance<FileUploadedAction>().single()
        assertEquals(UploadImageLaunchPointType.WOWCHY_MEDIA, uploaded.launchPoint)
        assertEquals("clip", uploaded.data)
        assertEquals(uploaded.url, info.outputData.getString(VideoProcessingWorker.RESULT_URL))
        // Downloading the url and comparing every byte shows the chunks were joined in order with
        // nothing lost.
        assertArrayEquals(bytes, URL(uploaded.url).readBytes())
        // The worker's copy in the cache is gone once the upload ends.
        assertEquals(emptyList<String>(), context.cacheDir.list().orEmpty().filter { it.startsWith("compressed_video_") })
    }

    @Test
    fun anEmptyVideoFailsWithNothingUploaded() {
        app.signIn()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, context.workManagerConfiguration)
        app.launch()
        val video = File(context.getExternalFilesDir(null), "empty.mp4").apply { writeBytes(ByteArray(0)) }
        val request = OneTimeWorkRequestBuilder<VideoProcessingWorker>()
            .setInputData(workDataOf(VideoProcessingWorker.INPUT_URI to Uri.fromFile(video).toString())).build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        compose.waitUntil(20_000) { workManager.getWorkInfoById(request.id).get()?.state?.isFinished == true }

        // Zero bytes of input must end FAILED, and no FileUploadedAction may reach the app.
        assertEquals(WorkInfo.State.FAILED, workManager.getWorkInfoById(request.id).get()!!.state)
        assertEquals(0, app.actions.count { it is FileUploadedAction })
    }
}
