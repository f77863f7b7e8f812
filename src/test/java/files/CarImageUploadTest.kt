package files

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.navigation.actions2.LinkAction
import com.yalantis.ucrop.UCropActivity
import ge.tnet.superapp.R
import ge.tnet.superapp.SuperApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.SignedInApp
import java.io.File

/**
 * A car template's own picture from the app's start: the car form's add tile opens the photo menu
 * (launch point CAR_TEMPLATE_IMAGE), the gallery's picture is cropped and uploaded in the background by
 * the avatar worker, the upload becomes the form's chosen picture, and the car is created with it.
 */
@RunWith(RobolectricTestRunner::class)
class CarImageUploadTest : SignedInApp() {

    private val context get() = ApplicationProvider.getApplicationContext<SuperApplication>()

    @After
    fun closeWork() = WorkManagerTestInitHelper.closeWorkDatabase()

    /** The activity-for-result the app started next, answered by [answer] the way the system answers it. */
    private fun answerNextRequest(answer: (Intent) -> Pair<Int, Intent?>): Intent {
        compose.waitUntil(10_000) {
            var asked = false
            scenario.onActivity { asked = shadowOf(it).peekNextStartedActivityForResult() != null }
            asked
        }
        lateinit var request: Intent
        scenario.onActivity { activity ->
            request = shadowOf(activity).nextStartedActivityForResult.intent
            val (code, data) = answer(request)
            shadowOf(activity).receiveResult(request, code, data)
        }
        compose.waitForIdle()
        return request
    }

    @Test
    fun aPickedPictureIsUploadedInTheBackgroundAsTheNewCarsPicture() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context, context.workManagerConfiguration)
        compose.waitForIdle()
        scenario.onActivity { it.themeManager.dispatch(LinkAction.DeepLinkAction("https://products.example/?type=managecartemplate")) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 4 }
        // The car pictures load a second after the form opens, and their list replaces an upload chosen before it.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("car-picture-1").fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        listOf("01001012345", "GE-100-GE", "TP0099887", "My Tesla").forEachIndexed { index, value ->
            compose.onAllNodes(hasSetTextAction())[index].performTextInput(value)
            compose.waitForIdle()
        }
        showsText("My Tesla")

        // The add tile, first in the row of pictures, opens the photo menu; its gallery entry the picker.
        val addPhoto = text(R.string.car_template_details_upload_photo_title)
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription(addPhoto).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(addPhoto).performClick()
        showsText(text(R.string.settings_open_gallery))
        compose.onNodeWithText(text(R.string.settings_open_gallery)).performClick()
        compose.waitForIdle()

        val picture = File(context.getExternalFilesDir(null), "tesla.png")
        Bitmap.createBitmap(1000, 700, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFCC3333.toInt()) }
            .compress(Bitmap.CompressFormat.PNG, 100, picture.outputStream())
        assertEquals(Intent.ACTION_PICK, answerNextRequest { Activity.RESULT_OK to Intent().setData(Uri.fromFile(picture)) }.action)
        // The scaled copy goes to the crop screen; its result is what the worker uploads.
        val crop = answerNextRequest { request ->
            val cropScreen = Robolectric.buildActivity(UCropActivity::class.java, request).create().get()
            shadowOf(cropScreen).resultCode to shadowOf(cropScreen).resultIntent
        }
        assertEquals(UCropActivity::class.java.name, crop.component?.className)

        // The uploaded file is the chosen picture (the upload answers with its id), so Create is enabled.
        compose.waitUntil(10_000) { compose.onAllNodes(isEnabled() and hasText(text(R.string.button_create))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text(R.string.button_create)).performClick()
        compose.waitUntil(10_000) { server.cars.carTemplates.templates.isNotEmpty() }
        val car = server.cars.carTemplates.templates.values.single()
        assertEquals("My Tesla", car.title)
        assertNotNull(server.profile.imageUrl(car.imageId))
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertTrue(notifications.none { it.extras.getString("android.title") == "File upload" })
    }
}
