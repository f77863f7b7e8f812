package app.debug

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.action2.NavigateAction
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.SignedInApp

/** The debug Showcase route from the app's start: its Payment group opens the payment summary screen. */
@RunWith(RobolectricTestRunner::class)
class ShowcaseTest : SignedInApp() {

    @Test
    fun theShowcasesPaymentSummaryItemOpensTheSummaryScreen() {
        scenario.onActivity { it.themeManager.dispatch(NavigateAction("Showcase")) }
        showsText("Product Categories")
        compose.onNodeWithText("Payment").performClick()
        showsText("payment summary")
        compose.onNodeWithText("payment summary").performClick()
        // The summary screen (its pay button) replaces the showcase list.
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("button-primary")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("payment summary").assertDoesNotExist()
    }
}
