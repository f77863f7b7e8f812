package payments

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import ge.tnet.superapp.core.navigation.models.OptionsPickerLaunchPointType
import ge.tnet.superapp.core.ui.models.OptionsModel
import ge.tnet.superapp.core.ui.models.OptionsType
import optionpicker.OptionsPickerAction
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

    @Test
    fun aBillersServiceTakesTheCodeThenShowsTheDebt() {
        app.launch()
        app.navigate(with(MerchantsScreenRoute) { MerchantsScreenDefaultsHolder.MerchantsScreenDefaults.buildRoute() })
        waitFor("Utilities")
        compose.onNodeWithText("Utilities").performClick()
        // A biller's row reads its services: Energo's is "Electricity".
        waitFor("Electricity")
        compose.onNodeWithText("Electricity").performClick()

        // The biller's payment screen lists its services; the options picker (another area's route) answers
        // with the chosen one, as it does on the bus.
        waitFor("Payment services")
        val electricity = OptionsModel("energo-power", "Electricity", "Electricity", false, false, null, null,
            OptionsType.SERVICE, null, null, emptyList())
        app.scenario.onActivity {
            it.themeManager.dispatch(OptionsPickerAction.ProceedAction("", electricity, OptionsPickerLaunchPointType.PAYMENTS, emptyList()))
        }
        waitFor("Subscriber code")
        compose.onNode(hasSetTextAction()).performTextInput("123456")
        compose.onNodeWithText("Continue").performClick()

        // The server's second step: the amount field, filled with the subscriber's debt.
        waitFor("42.50")
    }
}
