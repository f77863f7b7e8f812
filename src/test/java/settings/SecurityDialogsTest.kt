/*
 * Launches the app once per test and drives the biometric flow by dispatching actions through the
 * activity's theme manager, then reads the dialogs from the compose tree. The enrolment test first
 * shapes the Robolectric device. It registers a settings activity that answers the enrolment
 * intents and makes the biometric manager report that it cannot authenticate. The last test opens
 * the debugger from the environment screen, dispatches a page event and checks that the log lists
 * it.
 */
package settings

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.hardware.biometrics.BiometricManager
import android.provider.Settings
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.events.AppEvent
import app.navigation.actions2.LaunchAuthAction
import app.ui.action2.NavigateAction
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import payments.PaymentsApp

/**
 * Turning the fingerprint log-in on, from the app's start: without a passcode the biometrics module
 * asks for one first; with one but no enrolled fingerprint it offers the device's enrolment.
 * And the debug tools' web-view debugger from the environment screen.
 */
@RunWith(RobolectricTestRunner::class)
class SecurityDialogsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)

    @Before
    fun launch() = app.launch()

    @After
    fun close() = app.close()

    /**
     * Each action runs inside onActivity on the activity, then waitForIdle lets the resulting
     * dialog compose before a test looks for it.
     */
    private fun dispatch(action: app.ui.action2.Action) {
        app.scenario.onActivity { it.themeManager.dispatch(action) }
        compose.waitForIdle()
    }

    @Test
    fun withoutAPasscodeTheFingerprintAsksForOneFirst() {
        // The flag is set before the dispatch because the enable action is expected to pick its
        // dialog from it.
        app.component.appPreferences.get().setPasscodeActivated(false)
        dispatch(LaunchAuthAction.EnableBiometricAuth(EasyAccessSecurityType.FINGERPRINT))
        assertEquals(true, compose.onAllNodes(hasText(app.text(R.string.security_settings_dialog_require_passcode_title))).fetchSemanticsNodes().isNotEmpty())
        compose.onNodeWithText(app.text(R.string.security_settings_dialog_require_passcode_action)).assertExists()
    }

    @Test
    fun withAPasscodeButNoFingerprintTheEnrolmentOpensTheDevicesSettings() {
        app.component.appPreferences.get().setPasscodeActivated(true)
        // No fingerprint enrolled on this device, whose settings app offers the enrolment.
        val settingsApp = ComponentName("com.android.settings", "com.android.settings.BiometricEnrollActivity")
        // Without an activity matching these actions, the package manager would resolve none of
        // them. Each filter carries CATEGORY_DEFAULT, which implicit activity starts require.
        shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager).apply {
            addActivityIfNotPresent(settingsApp)
            listOf(Settings.ACTION_BIOMETRIC_ENROLL, Settings.ACTION_FINGERPRINT_ENROLL, Settings.ACTION_SECURITY_SETTINGS).forEach {
                addIntentFilterForActivity(settingsApp, IntentFilter(it).apply { addCategory(Intent.CATEGORY_DEFAULT) })
            }
        }
        // With biometrics reporting that they cannot authenticate, the flow offers enrolment
        // instead of a prompt.
        Shadow.extract<ShadowBiometricManager>(ApplicationProvider.getApplicationContext<Application>().getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        dispatch(LaunchAuthAction.EnableBiometricAuth(EasyAccessSecurityType.FINGERPRINT))
        compose.onNodeWithText(app.text(R.string.security_settings_dialog_enrollment_primary_action)).performClick()
        compose.waitForIdle()
        // The start may be recorded on the application or on the activity, so the activity's
        // shadow is read when the application's has nothing.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            ?: app.scenario.let { var i: android.content.Intent? = null; it.onActivity { a -> i = shadowOf(a).nextStartedActivity }; i }
        // Any of the three registered actions is accepted.
        assertEquals(true, started?.action in setOf(Settings.ACTION_BIOMETRIC_ENROLL, Settings.ACTION_FINGERPRINT_ENROLL, Settings.ACTION_SECURITY_SETTINGS))
        // The dialog closed with its button.
        assertEquals(0, compose.onAllNodes(hasText(app.text(R.string.security_settings_dialog_enrollment_primary_action))).fetchSemanticsNodes().size)
    }

    @Test
    fun theWebViewDebuggerLogsThePagesEvents() {
        dispatch(NavigateAction("EnvironmentScreen"))
        compose.onNodeWithText(app.text(R.string.settings_webview_debugger)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Events log").assertExists()
        // The dispatched event's string is what the log should then list.
        dispatch(AppEvent.HandleAndroidEvents("page-ready"))
        compose.onNodeWithText("page-ready").assertExists()
    }
}
