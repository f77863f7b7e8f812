/*
 * Tests the permissions sheet on a freshly launched MainActivity, with its own setup instead of
 * PaymentsApp. start brings up a StubServer and prepares the device with the permissions offer on.
 * It sets whether the biometric manager reports fingerprint hardware and writes the token, the
 * verified-phone flag and the passcode flag to the app preferences. It also adds an interceptor to
 * the app's environment, all before the activity launches, so the first destinations are recorded
 * as well. Each test taps the sheet's Enable buttons by index and plays the system's side through
 * Robolectric shadows: the permission request, the grant, the rationale flag and the started
 * settings activity. Checks read routes and actions from the interceptor, texts by their string
 * resources, and the stored preferences.
 */
package perms

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.provider.Settings
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.navigation.actions2.DestinationChangedAction
import app.navigation.actions2.LaunchAuthAction
import app.notification.permissions.NotificationPermissionContent
import app.start.Device
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import backend.StubServer
import biometric.BiometricAuthState
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
import ge.tnet.superapp.SuperApplication
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType
import ge.tnet.superapp.core.navigation.models.permissions.PermissionsLaunchPoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * The permissions sheet from the app's start: a signed-in user who reaches Home is offered the
 * notification permission, fingerprint sign-in and a passcode; a grant or a fingerprint turned on
 * shows the row as active.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionsScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>
    private val routes = mutableListOf<String>()
    private val actions = mutableListOf<Action>()

    /**
     * This is a getter, so each access fetches the application's generated component again.
     */
    private val app: AppComponent
        get() = ApplicationProvider.getApplicationContext<SuperApplication>().generatedComponent() as AppComponent

    /**
     * Texts are looked up by resource id, so the checks follow the app's own strings rather than a
     * copy of them in the test.
     */
    private fun string(id: Int) = ApplicationProvider.getApplicationContext<Application>().getString(id)

    /**
     * True when at least one node carries the resource's text.
     */
    private fun shown(id: Int) = compose.onAllNodesWithText(string(id)).fetchSemanticsNodes().isNotEmpty()

    /**
     * The order matters. The preferences and the interceptor are set before
     * ActivityScenario.launch, so the app starts with them and its first route, Home, is recorded.
     */
    private fun start(passcode: Boolean, fingerprintHardware: Boolean, signedIn: Boolean = true) {
        server = StubServer().start()
        Device.prepare(permissionsOffer = true)
        // With setCanAuthenticate(false) the device reports no fingerprint hardware, and the sheet
        // then has no fingerprint row.
        Shadow.extract<ShadowBiometricManager>(ApplicationProvider.getApplicationContext<Application>()
            .getSystemService(BiometricManager::class.java)).setCanAuthenticate(fingerprintHardware)
        val user = server.users.create("secret-pass", mapOf("first_name" to "Nino", "phone_number" to "555123456"))
        app.appPreferences.get().apply {
            // Leaving the token out when signedIn is false makes the user a guest. The phone stays
            // verified and the passcode flag is still written.
            if (signedIn) temporalSessionToken = server.users.issueToken(user)
            isPhoneNumberVerified = true
            // Passcode on means the passcode row offers no Enable button, and that changes which
            // index each Enable tap reaches.
            setPasscodeActivated(passcode)
        }
        // The interceptor goes on app.environment, not on an activity's themeManager, so it can be
        // added before any activity exists.
        app.environment.get().addInterceptor(object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "PermissionsScreenTest"
            override fun onAction(action: Action): Action? {
                if (action is DestinationChangedAction) routes += action.route
                actions += action
                return action
            }
        })
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
    }

    @After
    fun close() {
        // There is no isInitialized check, because every test here calls start first.
        scenario.close()
        server.stop()
    }

    @Test
    fun theNotificationRowAsksTheSystemAndShowsTheGrant() {
        start(passcode = false, fingerprintHardware = false)
        // Home, then the sheet over it, once.
        assertEquals("Home", routes.first())
        assertEquals(1, routes.count { it.startsWith("PermissionsScreen") })
        assertTrue(shown(R.string.permissions_screen_notifications_title))
        assertTrue(shown(R.string.permissions_screen_passcode_title))
        // No fingerprint hardware: no fingerprint row.
        assertFalse(shown(R.string.permissions_screen_fingerprint_authentication_title))

        // Index 0 is the notifications row. The rows run notifications, fingerprint, then
        // passcode, and here the passcode row also offers Enable.
        compose.onAllNodesWithText(string(R.string.button_enabled))[0].performClick()
        compose.waitForIdle()
        lateinit var requestCode: Number
        scenario.onActivity {
            val request = shadowOf(it).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
            // The request code is kept so that the result delivered below answers this same
            // request.
            requestCode = request.requestCode
        }
        // The user allows it in the system's prompt.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        scenario.onActivity {
            // The grant alone does not call the activity back, so the test delivers the result
            // itself, with the code captured above.
            it.onRequestPermissionsResult(requestCode.toInt(), arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        compose.waitForIdle()
        // After the grant, the notifications row shows Active and is disabled.
        compose.onNodeWithText(string(R.string.button_active)).assertIsNotEnabled()

        // Back from the prompt, the screen reads the permission again: the prompt date is cleared.
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitForIdle()
        // The prompt date preference reads -1L once it has been cleared.
        assertEquals(-1L, app.appPreferences.get().getLastPermissionsPromptDate())
    }

    @Test
    fun theFingerprintRowTurnsFingerprintSignInOn() {
        start(passcode = true, fingerprintHardware = true)
        assertTrue(shown(R.string.permissions_screen_fingerprint_authentication_title))
        // Rows: notifications, fingerprint (offered), passcode (already on).
        assertEquals(2, compose.onAllNodesWithText(string(R.string.button_enabled)).fetchSemanticsNodes().size)

        // Index 1 is the fingerprint row's button. The passcode row shows no Enable button, since
        // the passcode is already on.
        compose.onAllNodesWithText(string(R.string.button_enabled))[1].performClick()
        compose.waitForIdle()
        // The tap is checked only through the dispatched action, which carries the permissions
        // launch point. Fingerprint is checked as on only after the success below.
        assertTrue(actions.contains(LaunchAuthAction.EnableBiometricAuth(EasyAccessSecurityType.FINGERPRINT_FROM_PERMISSIONS)))

        // The system's fingerprint prompt succeeds.
        scenario.onActivity { it.themeManager.dispatch(BiometricAuthState.BiometricAuthSuccess) }
        compose.waitForIdle()
        assertTrue(app.appPreferences.get().isFingerprintEnabled())
        // One Enable button is left, on the notifications row, because the fingerprint row no
        // longer offers one.
        assertEquals(1, compose.onAllNodesWithText(string(R.string.button_enabled)).fetchSemanticsNodes().size)
    }

    @Test
    fun aRefusedNotificationPermissionExplainsAndOffersTheAppsSettings() {
        start(passcode = false, fingerprintHardware = false)
        // The user refused once: the system would have the app explain first.
        shadowOf(app.context.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)

        compose.onAllNodesWithText(string(R.string.button_enabled))[0].performClick()
        compose.waitForIdle()
        assertTrue(routes.last().startsWith("PermissionsDialogScreen"))
        assertTrue(shown(R.string.permissions_screen_notifications_is_not_granted_title))
        // No permission was requested: the dialog took the place of the system prompt.
        scenario.onActivity { assertEquals(null, shadowOf(it).lastRequestedPermission) }

        compose.onNodeWithText(string(R.string.button_open_settings)).performClick()
        compose.waitForIdle()
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        // The data is "package:" followed by the app's own package name, pointing the settings
        // screen at this app.
        assertEquals("package:" + app.context.packageName, started.dataString)
    }

    @Test
    fun aScreenThatNeedsNotificationsAsksForThemAloneUntilGranted() {
        start(passcode = false, fingerprintHardware = false, signedIn = false)
        // A guest is not offered the sheet on Home.
        assertEquals(0, routes.count { it.startsWith("PermissionsScreen") })

        // The currency alert's bell, with notifications off.
        val ask = NotificationPermissionContent.DisplayGlobalNotificationPermissionContent(PermissionsLaunchPoint.CURRENCY_ANALYTICS)
        scenario.onActivity { it.themeManager.dispatch(ask) }
        compose.waitForIdle()
        assertTrue(shown(R.string.permissions_screen_title_for_notification))
        assertTrue(shown(R.string.permissions_screen_notifications_title))
        // This ask shows the notifications row alone, under its own title, with no passcode row.
        assertFalse(shown(R.string.permissions_screen_passcode_title))
        // The count shows that the ask navigated to the sheet itself.
        assertEquals(1, routes.count { it.startsWith("PermissionsScreen") })

        // Once granted, the same ask opens nothing.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        scenario.onActivity { it.themeManager.dispatch(ask) }
        compose.waitForIdle()
        assertEquals(1, routes.count { it.startsWith("PermissionsScreen") })
    }
}
