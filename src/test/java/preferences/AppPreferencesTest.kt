/*
 * Creates AppPreferencesImpl over a Preferences DataStore kept in a temporary file. It checks that
 * values written by one instance are read by a second instance on the same file, what clear
 * resets, and how TokenHolderImpl withholds tokens until the phone is verified. Each call to
 * preferences makes its own IO scope and records it in scopes, so the @After method cancels every
 * store.
 */
package preferences

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.datastore2.TNetDataStoreImpl
import appinfo.AppInfo
import appinfo.UiModeTheme
import auth.token.TokenHolderImpl
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class AppPreferencesTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val scopes = mutableListOf<CoroutineScope>()

    private fun preferences(file: File): AppPreferences {
        // With a SupervisorJob, one failing child does not cancel the others in the store's scope.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob()).also { scopes += it }
        val store = PreferenceDataStoreFactory.create(scope = scope, produceFile = { file })
        return AppPreferencesImpl(TNetDataStoreImpl(store), AppInfo("1.15.1"))
    }

    @After
    fun close() = scopes.forEach { it.cancel() }

    @Test
    fun settingsOutliveTheInstanceThatWroteThem() {
        val file = File(folder.root, "app.preferences_pb")
        preferences(file).apply {
            setUiMode(UiModeTheme.DARK)
            setPasscode("1234")
            setPasscodeActivated(true)
            temporalSessionToken = "token"
        }
        // DataStore allows only one active instance per file in a process, so the first store's
        // scope is cancelled and joined before a second one opens the same file. removeAt also
        // keeps @After from cancelling it again.
        runBlocking { scopes.removeAt(0).coroutineContext.job.cancelAndJoin() }

        val reopened = preferences(file)
        assertEquals(UiModeTheme.DARK, reopened.getUiMode())
        assertEquals("token", reopened.temporalSessionToken)
        assertFalse(reopened.easyLoginDisabled)
        // clear empties the passcode and turns easyLoginDisabled on, but it leaves
        // temporalSessionToken in place.
        reopened.clear()
        assertEquals("", reopened.passcode)
        assertTrue(reopened.easyLoginDisabled)
        assertEquals("token", reopened.temporalSessionToken)
    }

    @Test
    fun theTokenIsWithheldUntilThePhoneIsVerified() {
        val holder = TokenHolderImpl(preferences(File(folder.root, "t.preferences_pb")))
        holder.saveAccessToken("session")
        // Before verification, getToken(false) returns null; passing true returns the saved token
        // regardless.
        assertNull(holder.getToken(false))
        assertEquals("session", holder.getToken(true))

        holder.setPhoneVerified(true)
        assertEquals("session", holder.getToken(false))

        holder.clear()
        holder.setToken("next")
        // After clear, the earlier setPhoneVerified(true) no longer lets a token through, so
        // getSessionToken(false) returns null even for a token set just before.
        assertNull(holder.getSessionToken(false))
        holder.setToken(null)
        assertNull(holder.getSessionToken(true))
    }
}
