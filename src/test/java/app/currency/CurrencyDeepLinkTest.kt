package app.currency

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
import org.junit.After
import org.junit.Rule
import payments.PaymentsApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A "currency" link started from outside opens the currency comparison dashboard with the server's rates. */
@RunWith(RobolectricTestRunner::class)
class CurrencyDeepLinkTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)

    @After
    fun close() = app.close()

    @Test
    fun theCurrencyLinkOpensTheDashboard() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("superapp://open?type=currency"))
        app.launch(intent)
        // A cold-start link waits for the first screen; the app leaves and comes back once.
        app.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        val title = app.text(R.string.currency_compare_screen_title)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("National Bank of Georgia")).fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(title)).fetchSemanticsNodes().isNotEmpty() }
    }
}
