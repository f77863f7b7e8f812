package payments

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navigation.args.MerchantsScreenDefaultsHolder
import app.navigation.args.MerchantsScreenRoute
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Browsing billers from the start: the categories, then a category's billers. */
@RunWith(RobolectricTestRunner::class)
class MerchantsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)

    @After
    fun close() = app.close()

    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theCategoriesOpenACategorysBillers() {
        app.launch()
        app.navigate(with(MerchantsScreenRoute) { MerchantsScreenDefaultsHolder.MerchantsScreenDefaults.buildRoute() })

        waitFor("Mobile operators")
        compose.onNodeWithText("Utilities").performClick()
        // A biller's row reads its services: Energo's electricity, Aqua Water's water.
        waitFor("Water")
        compose.onNodeWithText("Electricity").assertExists()
    }
}
