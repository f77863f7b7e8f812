package cart

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import ge.tnet.superapp.MainActivity
import org.junit.After
import org.junit.Rule
import payments.PaymentsApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A "cart" link started from outside opens the Cart tab with this device's cart. */
@RunWith(RobolectricTestRunner::class)
class CartDeepLinkTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)

    @After
    fun close() = app.close()

    @Test
    fun theCartLinkOpensTheCart() {
        app.server.cartCheckout.put("robolectric", "3", 1)
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("superapp://open?type=cart"))
        app.launch(intent)
        // A cold-start link waits for the first screen; the app leaves and comes back once.
        app.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Pizza")).fetchSemanticsNodes().isNotEmpty() }
    }
}
