/*
 * Runs profile and settings flows against the launched app. Before each test a user is created on
 * the stub server and signed in. Most tests open a screen by dispatching a navigation action and
 * then tap through it. Results are checked in three places: the compose tree, the stub server's
 * user record, and the app's preferences and route history. In that history, routes.last() is the
 * screen now on top. Tests that leave the app, such as dialling, read the intent Robolectric
 * recorded.
 */
package settings

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.isSelectable
import appinfo.UiModeTheme
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import app.modal.ModalAction
import app.navigation.args.buildRoute as uploadMenuRoute
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import app.ui.action2.NavigateAction
import ge.tnet.superapp.SuperApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import payments.PaymentsApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Profile and settings jobs, each from the app's start: a signed-in user opens settings through the app's own action. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val started = PaymentsApp(compose)
    private val server get() = started.server
    private val scenario get() = started.scenario
    private lateinit var user: backend.Users.User
    /**
     * Read through the harness on each access, so last() gives the route at the moment of the
     * assertion.
     */
    private val routes get() = started.routes

    private val app get() = started.component

    @Before
    fun launch() {
        user = server.users.create("secret-pass", mapOf("first_name" to "Nino", "last_name" to "Beridze", "email" to "nino@example.com", "phone_number" to "555123456"))
        started.signIn(user)
        started.launch()
    }

    @After
    fun close() = started.close()

    /**
     * Skips tapping; tapSettingsRow below is used where reaching the screen from its row is part
     * of the test.
     */
    private fun open(route: String) {
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(route)) }
        compose.waitForIdle()
    }

    @Test
    fun openSettingsShowsTheSignedInUsersName() {
        open("SettingsScreen")
        // The full name appears only after the profile loads, so it is polled before the display
        // check.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Nino Beridze").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Nino Beridze").assertIsDisplayed()
    }

    @Test
    fun logOutAsksThenClearsTheSessionAndGoesHome() {
        open("SettingsScreen")
        // The confirmation dialog is opened directly as its own route.
        open("ConfirmLogOutDialogScreen")
        compose.onNodeWithText(string(ge.tnet.superapp.R.string.button_yes)).performClick()
        compose.waitForIdle()
        // Confirming clears the session token and the route history ends at Home.
        assertNull(app.appPreferences.get().temporalSessionToken)
        assertEquals("Home", routes.last())
    }

    @Test
    fun deletingTheAccountLoadsTheServersPageAndItsBridgeSignsOut() {
        open("RemoveAccountScreen")
        // The web view appears asynchronously, so the test waits for it before reading the URL its
        // Robolectric shadow recorded.
        compose.waitUntil(5_000) { started.webView() != null }
        val page = org.robolectric.Shadows.shadowOf(started.webView()).lastLoadedUrl
        assertTrue(page, page.startsWith("${server.baseUrl}delete-account/page"))
        // The page's confirm button posts its token (the page's script does not run here), then its bridges
        // (deactivationSuccess, finishDeactivation) hand the app their events.
        val confirm = okhttp3.Request.Builder().url("${server.baseUrl}delete-account/confirm?token=${page.substringAfter("token=")}")
            .post(ByteArray(0).toRequestBody(null)).build()
        okhttp3.OkHttpClient().newCall(confirm).execute().use { assertEquals(200, it.code) }
        // The two modal actions are dispatched one after the other, each inside onActivity.
        scenario.onActivity { it.themeManager.dispatch(ModalAction.RemoveAccount) }
        scenario.onActivity { it.themeManager.dispatch(ModalAction.FinishDeactivation) }
        compose.waitForIdle()
        compose.waitUntil(5_000) { app.appPreferences.get().temporalSessionToken == null }
        assertEquals("Home", routes.last())
        // At sign-in the deleted account's e-mail is no longer found: the field tells so, no password is asked.
        open("onboarding")
        // From onboarding: start, acknowledge the notice, then submit the deleted account's
        // e-mail.
        compose.onNodeWithText(string(ge.tnet.superapp.R.string.button_start)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(string(ge.tnet.superapp.R.string.button_understood)).performClick()
        compose.waitForIdle()
        compose.onNodeWithTag("input-email").performTextInput("nino@example.com")
        compose.onNodeWithText(string(ge.tnet.superapp.R.string.button_continue)).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText(string(ge.tnet.superapp.R.string.error_email_address_not_found)).fetchSemanticsNodes().isNotEmpty() }
        // No password field means the flow stopped at the e-mail step.
        assertTrue(compose.onAllNodes(androidx.compose.ui.test.hasTestTag("input-password")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun choosingDarkThemeStoresIt() {
        open("UiModeScreen")
        compose.onNodeWithText(string(UiModeTheme.DARK.labelRes)).performClick()
        // The choice is stored asynchronously, so the preference is awaited before the selected
        // row is checked.
        compose.waitUntil(5_000) { app.appPreferences.get().getUiMode() == UiModeTheme.DARK }
        compose.waitForIdle()
        compose.onNode(hasText(string(UiModeTheme.DARK.labelRes)) and isSelectable()).assertIsSelected()
    }

    @Test
    fun theVersionLineOpensTheEnvironmentSwitch() {
        open("SettingsScreen")
        // Formatting with an empty argument and trimming leaves the string's fixed text, matched
        // as a substring of the real version line. A format such as "Version %s" would leave
        // "Version".
        val version = hasText(string(ge.tnet.superapp.R.string.application_version_identifier, "").trim(), substring = true)
        // Scrolling first brings the row into view before it is clicked.
        compose.onNode(hasScrollAction()).performScrollToNode(version)
        compose.onNode(version).performClick()
        compose.waitForIdle()
        assertEquals("EnvironmentScreen", routes.last())
        // This build always runs against PROD (AppPreferencesImpl), so that row is the chosen one.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(appinfo.Environment.PROD.name) and isSelectable()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(appinfo.Environment.PROD.name) and isSelectable()).assertIsSelected()
    }

    @Test
    fun deletingTheProfilePhotoAsksThenClearsIt() {
        // Setting the field on the server record before settings opens makes the loaded profile
        // carry a photo.
        user.fields["profile_image"] = "${server.baseUrl}images/avatar.png"
        open("SettingsScreen")
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Nino Beridze").fetchSemanticsNodes().isNotEmpty() }
        // The photo menu, as the camera row opens it once the camera is allowed.
        open(uploadMenuRoute(true, UploadImageLaunchPointType.PROFILE_IMAGE))
        // The delete item leads to a confirmation dialog, not to deletion at once.
        compose.onNodeWithText(string(ge.tnet.superapp.R.string.settings_delete_profile_image)).performClick()
        compose.waitForIdle()
        assertEquals("ConfirmationDialogScreen", routes.last())
        compose.onNodeWithText(string(ge.tnet.superapp.R.string.button_yes)).performClick()
        // Waiting on the server record shows the delete request went out after Yes.
        compose.waitUntil(5_000) { user["profile_image"] == null }
        // The question and the menu close, back to the settings screen.
        compose.waitUntil(5_000) { compose.onAllNodesWithText(string(ge.tnet.superapp.R.string.settings_confirmation_of_deleting_profile_photo_title)).fetchSemanticsNodes().isEmpty() }
        // The menu item's disappearance shows the menu closed as well as the dialog.
        compose.waitUntil(5_000) { compose.onAllNodesWithText(string(ge.tnet.superapp.R.string.settings_delete_profile_image)).fetchSemanticsNodes().isEmpty() }
    }

    /** Taps a row of the settings list (scrolled into view), the way the user reaches its screen. */
    private fun tapSettingsRow(title: Int) {
        // The list is opened fresh each time, so the row is searched from the top.
        open("SettingsScreen")
        val row = hasText(string(title))
        compose.onNode(hasScrollAction()).performScrollToNode(row)
        compose.onNode(row).performClick()
        compose.waitForIdle()
    }

    @Test
    fun helpCenterListsTheServersContactsAndDialsOne() {
        tapSettingsRow(ge.tnet.superapp.R.string.settings_help_center)
        assertEquals("HelpCenterScreen", routes.last())
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Call us").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("support@example.com").assertIsDisplayed()
        compose.onNodeWithText("Call us").performClick()
        // Tapping the contact starts an ACTION_DIAL intent, which Robolectric records; its tel URI
        // carries the server's number.
        val started = org.robolectric.Shadows.shadowOf(ApplicationProvider.getApplicationContext<SuperApplication>()).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_DIAL, started.action)
        assertEquals("tel", started.data?.scheme)
        assertEquals("+995322000000", started.data?.schemeSpecificPart)
    }

    @Test
    fun termsListThePolicyPages() {
        tapSettingsRow(ge.tnet.superapp.R.string.settings_terms_and_conditions)
        assertEquals("TermsAndConditionsScreen", routes.last())
        compose.onNodeWithText(string(ge.tnet.superapp.R.string.confidentiality_policy_card_web_view_screen_title)).assertIsDisplayed()
        compose.onNodeWithText(string(ge.tnet.superapp.R.string.permissions_card_web_view_screen_title)).assertIsDisplayed()
        compose.onNodeWithText(string(ge.tnet.superapp.R.string.return_policy)).assertIsDisplayed()
        compose.onNodeWithText(string(ge.tnet.superapp.R.string.return_form)).assertIsDisplayed()
    }

    @Test
    fun securityTurnsThePasscodeOffAndOpensAccountDeletion() {
        // Both flags start on, so the test can show that one switch turns both off.
        app.appPreferences.get().apply { setPasscodeActivated(true); setFingerprintActivated(true) }
        tapSettingsRow(ge.tnet.superapp.R.string.settings_password_and_security)
        assertEquals("SecurityScreen", routes.last())
        compose.onNodeWithText(string(ge.tnet.superapp.R.string.security_settings_update_password)).assertIsDisplayed()
        // The first toggle is the passcode switch; with the flags above it must start on.
        compose.onAllNodes(isToggleable())[0].assertIsOn().performClick()
        compose.waitForIdle()
        // Turning the passcode off turns the fingerprint log-in off with it.
        assertEquals(false, app.appPreferences.get().passcodeActivated)
        assertEquals(false, app.appPreferences.get().fingerprintActivated)
        compose.onAllNodes(isToggleable())[0].assertIsOff()
        // The rows' buttons sit side by side in the list; the account-deletion row is the last.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(string(ge.tnet.superapp.R.string.security_settings_remove_account)))).onLast().performClick()
        compose.waitForIdle()
        assertEquals("RemoveAccountScreen", routes.last())
    }

    /**
     * The varargs pass through as format arguments; the version test passes an empty string.
     */
    private fun string(id: Int, vararg args: Any) = ApplicationProvider.getApplicationContext<SuperApplication>().getString(id, *args)
}
