package app.currency

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.start.Device
import backend.StubServer
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A "currency" link started from outside opens the currency comparison dashboard with the server's rates. */
@RunWith(RobolectricTestRunner::class)
class CurrencyDeepLinkTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theCurrencyLinkOpensTheDashboard() {
        val server = StubServer().start()
        try {
            Device.prepare()
            val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse("superapp://open?type=currency"))
            ActivityScenario.launch<MainActivity>(intent).use {
                compose.waitForIdle()
                // A cold-start link waits for the first screen; the app leaves and comes back once.
                it.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
                val title = ApplicationProvider.getApplicationContext<Context>().getString(R.string.currency_compare_screen_title)
                compose.waitUntil(10_000) { compose.onAllNodes(hasText("National Bank of Georgia")).fetchSemanticsNodes().isNotEmpty() }
                compose.waitUntil(10_000) { compose.onAllNodes(hasText(title)).fetchSemanticsNodes().isNotEmpty() }
            }
        } finally {
            server.stop()
        }
    }
}
