package app.petrol

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import app.ui.action2.NavigateAction
import backend.RatesAndFuel
import ge.tnet.superapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import payments.PaymentsApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import petrol.HistoryRoutes
import petrol.PetrolCalculatorTags
import petrol.buildCalculatorRoute
import java.time.LocalDateTime
import java.util.Calendar

/**
 * The fill-up history from the app's start: a fill-up saved in the calculator shows in the history
 * (the inner bar's history tab), the picked date range keeps only the fill-ups inside it, and a
 * row's delete, once confirmed, removes the fill-up on the server and from the list, and a row's edit
 * opens the calculator with the fill-up and its discount, whose changed amount is saved on the server with
 * that discount and shown.
 */
@RunWith(RobolectricTestRunner::class)
class FuelHistoryScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private val server get() = app.server
    private val scenario get() = app.scenario
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun saveAFillUpAndOpenTheHistory() {
        app.launch()
        scenario.onActivity {
            it.themeManager.dispatch(NavigateAction(PetrolCalculatorTags.buildCalculatorRoute(selectedPetrolId = "r1")))
        }
        waitForText("Gulf")
        listOf("1", "0").forEach {
            compose.onAllNodes(hasText(it) and hasClickAction()).onFirst().performClick()
            compose.waitForIdle()
        }
        compose.onNodeWithText(context.getString(R.string.petrol_calculator_add_to_history)).performClick()
        compose.waitUntil(10_000) { server.ratesAndFuel.fillUps.values.flatten().isNotEmpty() }
        // One more fill-up the server holds, from 40 days ago, at 0.10 off the price of 3.24 a liter.
        server.ratesAndFuel.fillUps.values.single() +=
            RatesAndFuel.FillUp("old", "p4", 20.0, 0.1, 62.8, LocalDateTime.now().minusDays(40))

        compose.onAllNodes(hasText(context.getString(R.string.bottom_bar_history)) and hasClickAction())
            .onFirst().performClick()
        waitForText("Wissol")
        waitForText("Gulf")
    }

    @After
    fun close() = app.close()

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForNoText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    private fun pickDate(daysAgo: Int) {
        compose.waitUntil(10_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        compose.waitForIdle()
    }

    @Test
    fun thePickedDateRangeKeepsOnlyTheFillUpsInside() {
        compose.onNodeWithText(context.getString(R.string.calendar_left_range_text, "")).performClick()
        pickDate(50)
        compose.onNodeWithText(context.getString(R.string.calendar_right_range_text, "")).performClick()
        pickDate(30)
        waitForNoText("Gulf")
        compose.onNodeWithText("Wissol").assertExists()

        compose.onNodeWithText(context.getString(R.string.fuel_history_last_7_days).uppercase()).performClick()
        waitForText("Gulf")
        waitForNoText("Wissol")
    }

    @Test
    fun aConfirmedDeleteRemovesTheFillUp() {
        deleteWissol()
        waitForNoText("Wissol")
        assertEquals(listOf("r1"), server.ratesAndFuel.fillUps.values.single().map { it.priceId })
    }

    @Test
    fun aDeleteTheServerRefusesShowsTheErrorAlert() {
        // The fill-up is gone on the server already (deleted elsewhere): the server answers not found.
        server.ratesAndFuel.fillUps.values.single().removeIf { it.id == "old" }
        deleteWissol()
        waitForText(context.getString(R.string.cart_error_state_description))
        compose.onNodeWithText("Wissol").assertExists()
    }

    private fun deleteWissol() {
        // A long press opens the row's edit and delete buttons; delete is the last one in the row.
        compose.onNodeWithText("Wissol").performTouchInput { longClick() }
        compose.waitForIdle()
        val row = compose.onNodeWithText("Wissol").fetchSemanticsNode().boundsInRoot
        val delete = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.center.y in row.top..row.bottom }
            .maxBy { it.boundsInRoot.left }
        compose.runOnIdle { delete.config[SemanticsActions.OnClick].action!!.invoke() }

        waitForText(context.getString(R.string.fuel_history_delete_confirmation))
        compose.onNodeWithText(context.getString(R.string.button_yes)).performClick()
    }

    @Test
    fun aRowsEditSavesTheChangedFillUp() {
        // The row's edit button is the one left of delete; it opens the calculator with the fill-up.
        compose.onNodeWithText("Wissol").performTouchInput { longClick() }
        compose.waitForIdle()
        val row = compose.onNodeWithText("Wissol").fetchSemanticsNode().boundsInRoot
        val edit = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.center.y in row.top..row.bottom }
            .sortedBy { it.boundsInRoot.left }.dropLast(1).last()
        compose.runOnIdle { edit.config[SemanticsActions.OnClick].action!!.invoke() }

        waitForText(context.getString(R.string.petrol_calculator_toolbar_title_edit_mode))
        waitForText(context.getString(R.string.petrol_calculator_liter_amount, "20"))
        // It opens with its discount, and its total at the discounted price.
        waitForText(context.getString(R.string.petrol_calculator_discount_amount, "10"))
        waitForText(context.getString(R.string.petrol_calculator_money_amount, "62.8"))
        compose.onAllNodes(hasText("5") and hasClickAction()).onFirst().performClick()
        waitForText(context.getString(R.string.petrol_calculator_liter_amount, "205"))
        compose.onNodeWithText(context.getString(R.string.petrol_calculator_edit_history)).performClick()
        compose.waitUntil(10_000) { server.ratesAndFuel.fillUps.values.single().any { it.id == "old" && it.liters == 205.0 } }
        val saved = server.ratesAndFuel.fillUps.values.single().single { it.id == "old" }
        assertEquals(0.1, saved.discount, 0.0)
        assertEquals(643.7, saved.total, 0.001)

        // The edit's calculator has no inner bar: open the history as its tab does.
        scenario.onActivity {
            it.themeManager.dispatch(NavigateAction("PetrolHistoryScreen?showBottomBar=true,bottomBarType=" + HistoryRoutes.bottomBarType))
        }
        waitForText(context.getString(R.string.fuel_history_money_format, "643.7"))
    }
}
