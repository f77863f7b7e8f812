package files

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasImeAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.input.ImeAction
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.yalantis.ucrop.UCropActivity
import ge.tnet.superapp.R
import ge.tnet.superapp.SuperApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.PaymentsApp
import java.io.File

/**
 * A group's own picture from the app's start: the create-group sheet's add tile opens the photo menu, the
 * gallery's picture is cropped and uploaded in the background by the avatar worker (launch point GROUP_IMAGE),
 * and the group is created with the uploaded file as its image.
 */
@RunWith(RobolectricTestRunner::class)
class GroupImageUploadTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private val context get() = ApplicationProvider.getApplicationContext<SuperApplication>()

    @After
    fun close() {
        app.close()
        WorkManagerTestInitHelper.closeWorkDatabase()
    }

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** The activity-for-result the app started next, answered by [answer] the way the system answers it. */
    private fun answerNextRequest(answer: (Intent) -> Pair<Int, Intent?>): Intent {
        compose.waitUntil(10_000) {
            var asked = false
            app.scenario.onActivity { asked = shadowOf(it).peekNextStartedActivityForResult() != null }
            asked
        }
        lateinit var request: Intent
        app.scenario.onActivity { activity ->
            request = shadowOf(activity).nextStartedActivityForResult.intent
            val (code, data) = answer(request)
            shadowOf(activity).receiveResult(request, code, data)
        }
        compose.waitForIdle()
        return request
    }

    @Test
    fun aPickedPictureIsUploadedInTheBackgroundAsTheNewGroupsImage() {
        val user = app.signIn()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, context.workManagerConfiguration)
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        app.launch()
        app.navigate("Payments")
        waitFor(app.text(R.string.payments_dashboard_screen_create_group))
        compose.onNodeWithText(app.text(R.string.payments_dashboard_screen_create_group)).performClick()

        waitFor(app.text(R.string.create_group_screen_title))
        val name = compose.onNode(hasSetTextAction() and hasImeAction(ImeAction.Next))
        name.performTextInput("Family")
        val below = name.fetchSemanticsNode().boundsInRoot.bottom
        // The sheet's horizontal row (the dashboard under the sheet is a vertical list of clickable rows).
        val tiles = hasClickAction() and hasAnyAncestor(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
        fun rowTiles() = compose.onAllNodes(tiles).fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.top >= below }
        compose.waitUntil(10_000) { rowTiles().size == 4 }
        // The add tile comes first in the row: it opens the photo menu for the group's image.
        compose.onAllNodes(tiles)[rowTiles().minBy { it.value.boundsInRoot.left }.index].performClick()
        waitFor(app.text(R.string.settings_open_gallery))
        compose.onNodeWithText(app.text(R.string.settings_open_gallery)).performClick()
        compose.waitForIdle()

        val picture = File(context.getExternalFilesDir(null), "family.png")
        Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF33AA66.toInt()) }
            .compress(Bitmap.CompressFormat.PNG, 100, picture.outputStream())
        assertEquals(Intent.ACTION_PICK, answerNextRequest { Activity.RESULT_OK to Intent().setData(Uri.fromFile(picture)) }.action)
        // The scaled copy goes to the crop screen; its result is what the worker uploads.
        val crop = answerNextRequest { request ->
            val cropScreen = Robolectric.buildActivity(UCropActivity::class.java, request).create().get()
            shadowOf(cropScreen).resultCode to shadowOf(cropScreen).resultIntent
        }
        assertEquals(UCropActivity::class.java.name, crop.component?.className)

        // Create is enabled once the upload has answered with the file's id; the group is stored with it.
        compose.waitUntil(10_000) { app.actions.any { it is avatar.AvatarUploadResult.Uploaded } }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(app.text(R.string.button_create)) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.text(R.string.button_create)).performClick()
        compose.waitUntil(10_000) { app.server.paymentFlow.groupsOf(user.uuid).any { it.title == "Family" } }
        val imageId = app.server.paymentFlow.groupsOf(user.uuid).single { it.title == "Family" }.imageId!!
        assertNotNull(app.server.profile.imageUrl(imageId))
    }
}
