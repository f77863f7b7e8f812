package payments

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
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
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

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

    @Test
    fun searchingShowsTheMatchingBillers() {
        app.signIn()
        app.launch()
        app.navigate(with(MerchantsScreenRoute) { MerchantsScreenDefaultsHolder.MerchantsScreenDefaults.buildRoute() })
        waitFor("Utilities")
        compose.onNodeWithText("Electricity").assertDoesNotExist()
        compose.onNode(hasSetTextAction()).performTextInput("energ")

        // Energo's row reads its service; Aqua Water does not match.
        waitFor("Electricity")
        compose.onNodeWithText("Water").assertDoesNotExist()
    }

    @Test
    fun aServiceChosenInThePickerTakesTheCodeThenShowsTheDebt() {
        // From the Payments tab's categories (a category opens its billers in VIEW mode).
        app.signIn()
        app.launch()
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[4].performClick()
        waitFor("Utilities")
        compose.onNodeWithText("Utilities").performClick()
        // City Net's row reads its two services, so its payment screen leaves the choice to the options picker.
        waitFor("Internet, Television")
        compose.onNodeWithText("Internet, Television").performClick()
        waitFor("Payment services")
        compose.onNodeWithText("Payment services").performClick()

        // The picker sheet lists the biller's services; the confirmed one comes back to the payment screen.
        waitFor("Television")
        compose.onNodeWithText("Internet").assertExists()
        compose.onNodeWithText("Television").performClick()
        compose.onNodeWithText("Confirm").performClick()

        waitFor("Subscriber code")
        compose.onNode(hasSetTextAction()).performTextInput("777777")
        compose.onNodeWithText("Continue").performClick()

        // The server's second step: the amount field, filled with the subscriber's debt.
        waitFor("18.30")
    }
}
