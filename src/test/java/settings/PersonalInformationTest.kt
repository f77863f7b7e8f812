/*
 * Drives the personal-details screen end to end under Robolectric. Before each test it creates one
 * user on the stub server, signs that user in and launches the app. It then reaches settings
 * through the theme manager's navigation action and taps the personal-information row. Setup ends
 * only once the surname is on screen, so every test starts with the fetched details already shown.
 * The editing test waits on both the server's user record and the rendered list.
 */
package settings

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.ui.action2.NavigateAction
import ge.tnet.superapp.R
import ge.tnet.superapp.SuperApplication
import org.junit.After
import org.junit.Before
import org.junit.Rule
import payments.PaymentsApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Personal details from the app's start: the settings row, the fields from `GET me`, editing one in its sheet. */
@RunWith(RobolectricTestRunner::class)
class PersonalInformationTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The getters below read through this harness on each access instead of keeping their own
     * copies.
     */
    private val started = PaymentsApp(compose)
    private val server get() = started.server
    private val scenario get() = started.scenario
    private lateinit var user: backend.Users.User


    @Before
    fun launch() {
        // birth_date is given in year-month-day order; the row test expects it as day/month/year,
        // so 1990-03-05 shows as 05/03/1990.
        user = server.users.create("secret-pass", mapOf("first_name" to "Nino", "last_name" to "Beridze", "email" to "nino@example.com",
            "phone_number" to "555123456", "birth_date" to "1990-03-05"))
        started.signIn(user)
        started.launch()
        // Navigation goes through the activity's theme manager instead of taps, and waitForIdle
        // lets the composition settle before the row is looked up.
        scenario.onActivity { it.themeManager.dispatch(NavigateAction("SettingsScreen")) }
        compose.waitForIdle()
        compose.onNodeWithText(string(R.string.settings_personal_information)).performClick()
        // The details arrive from the server asynchronously, so they are polled for up to 5
        // seconds instead of asserted at once.
        compose.waitUntil(5_000) { shown("Beridze") }
    }

    @After
    fun close() = started.close()

    @Test
    fun theSettingsRowShowsTheServersDetails() {
        listOf("Nino", "05/03/1990", "nino@example.com").forEach { compose.waitUntil(5_000) { shown(it) } }
    }

    @Test
    fun aFieldsSheetSavesTheNewValueOnTheServerAndInTheList() {
        // The first clickable node that sits beside the text Nino, which is the first-name row's
        // control.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Nino"))).onFirst().performClick()
        compose.waitForIdle()
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("Giorgi")
        compose.onNodeWithText(string(R.string.button_save)).performClick()
        // The server record is checked before the list, so the test shows the save reached the
        // backend and the screen then refreshed.
        compose.waitUntil(5_000) { user["first_name"] == "Giorgi" }
        compose.waitUntil(5_000) { shown("Giorgi") }
    }

    /**
     * Fetches without asserting, so it can serve as a waitUntil condition that stays false while
     * the text is absent.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun string(id: Int) = ApplicationProvider.getApplicationContext<SuperApplication>().getString(id)
}
