/*
 * Drives the profile picture flow through the whole app under Robolectric, with a StubServer as
 * backend and a test WorkManager running the upload. Each test launches MainActivity signed in as
 * a fresh server user and navigates by dispatching actions to the activity's themeManager. It
 * answers each activity-for-result through the activity's shadow. The camera test stops once the
 * crop screen is requested; the gallery test runs the crop screen and waits for the server to hold
 * a square picture.
 */
package files

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.di.AppComponent
import app.navigation.args.buildRoute
import app.start.Device
import app.ui.action2.NavigateAction
import backend.StubServer
import com.yalantis.ucrop.UCropActivity
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
import ge.tnet.superapp.SuperApplication
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The profile picture from the app's start: the photo menu's gallery entry opens the picker, the
 * picked image is scaled down and cropped square, and a background upload (with its notification)
 * sends it to the server, which then holds it as the user's picture.
 */
@RunWith(RobolectricTestRunner::class)
class AvatarUploadTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var user: backend.Users.User
    private val context get() = ApplicationProvider.getApplicationContext<SuperApplication>()
    private val app: AppComponent get() = context.generatedComponent() as AppComponent

    @Before
    fun launch() {
        // The server must run before the user and token are made from it; the test WorkManager
        // lets the upload worker run inside the test.
        server = StubServer().start()
        Device.prepare()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, context.workManagerConfiguration)
        user = server.users.create("secret-pass", mapOf("first_name" to "Nino", "last_name" to "Beridze", "email" to "nino@example.com", "phone_number" to "555123456"))
        // A stored session token and a verified phone let MainActivity start already signed in as
        // this user.
        app.appPreferences.get().apply {
            temporalSessionToken = server.users.issueToken(user)
            isPhoneNumberVerified = true
        }
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
    }

    @After
    fun close() {
        scenario.close()
        WorkManagerTestInitHelper.closeWorkDatabase()
        server.stop()
    }

    /** A 1200x600 picture in the device's storage, as a gallery app hands it back. */
    private fun galleryImage(): Uri {
        val file = File(context.getExternalFilesDir(null), "beach.png")
        Bitmap.createBitmap(1200, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
            .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        return Uri.fromFile(file)
    }

    /** The activity-for-result the app started last, answered by [answer] the way the system answers it. */
    private fun answerNextRequest(answer: (Intent) -> Pair<Int, Intent?>): Intent {
        // lateinit lets the intent be captured inside the onActivity block and returned after it;
        // waitForIdle lets the app handle the result before the caller goes on.
        lateinit var request: Intent
        scenario.onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivityForResult
            request = started.intent
            val (code, data) = answer(request)
            shadowOf(activity).receiveResult(request, code, data)
        }
        compose.waitForIdle()
        return request
    }

    /** Settings, then its photo menu (what the camera row opens once the camera is allowed), then [entry]. */
    private fun openPhotoMenuEntry(entry: Int) {
        scenario.onActivity { it.themeManager.dispatch(NavigateAction("SettingsScreen")) }
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(buildRoute(false, UploadImageLaunchPointType.PROFILE_IMAGE))) }
        compose.waitForIdle()
        compose.onNodeWithText(context.getString(entry)).performClick()
        compose.waitForIdle()
    }

    /**
     * The crop request is not started at once when the picked or captured result arrives, so this
     * polls for up to 10 seconds with a peek that leaves it queued for later reads.
     */
    private fun awaitCropRequest() = compose.waitUntil(10_000) {
        var asked = false
        scenario.onActivity { asked = shadowOf(it).peekNextStartedActivityForResult() != null }
        asked
    }

    @Test
    fun aCameraPictureIsTakenIntoTheAppsFileAndGoesToTheCropScreen() {
        openPhotoMenuEntry(R.string.settings_open_camera)

        // Answers like a camera app: it writes an 800x600 JPEG to the EXTRA_OUTPUT uri the app
        // supplied and returns RESULT_OK with no data, so the app must read its own file.
        val capture = answerNextRequest { request ->
            val output = request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            context.contentResolver.openOutputStream(output)!!.use {
                Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            Activity.RESULT_OK to null
        }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)

        awaitCropRequest()
        scenario.onActivity {
            val crop = shadowOf(it).peekNextStartedActivityForResult().intent
            assertEquals(UCropActivity::class.java.name, crop.component?.className)
            val input = crop.getParcelableExtra<Uri>(com.yalantis.ucrop.UCrop.EXTRA_INPUT_URI)!!
            assertEquals("image_tmp.jpg", File(input.path!!).name)
        }
    }

    @Test
    fun aPickedPictureIsCroppedAndUploadedInTheBackgroundAsTheProfilePicture() {
        openPhotoMenuEntry(R.string.settings_open_gallery)

        // The gallery hands back a 1200x600 PNG, twice as wide as tall, so the square check at the
        // end shows a crop took place.
        val pick = answerNextRequest { Activity.RESULT_OK to Intent().setData(galleryImage()) }
        assertEquals(Intent.ACTION_PICK, pick.action)

        // The scaled copy goes to the crop screen.
        awaitCropRequest()
        // Creates the real crop screen from the app's request and hands back whatever result code
        // and intent it set.
        val crop = answerNextRequest { request ->
            val cropScreen = Robolectric.buildActivity(UCropActivity::class.java, request).create().get()
            shadowOf(cropScreen).resultCode to shadowOf(cropScreen).resultIntent
        }
        assertEquals(UCropActivity::class.java.name, crop.component?.className)

        // The upload runs in a worker, so the test waits on the server's user record rather than
        // the UI, then fetches the stored picture from its URL.
        compose.waitUntil(10_000) { user["profile_image"] != null }
        val bytes = java.net.URL(user["profile_image"]).readBytes()
        val bitmap = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // Equal sides show the 2:1 picture was cropped square before upload.
        assertEquals(bitmap.width, bitmap.height)
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertTrue(notifications.none { it.extras.getString("android.title") == "File upload" })
    }
}
