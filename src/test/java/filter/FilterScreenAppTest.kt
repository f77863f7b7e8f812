/*
 * Drives the product listing's filter UI end to end under Robolectric. Each test launches the app
 * through PaymentsApp, dispatches a NavigateAction to the Tech product listing, then clicks
 * through the filter screen and its sheet. The helpers waitFor, gone and count poll the semantics
 * tree for up to 15 seconds instead of asserting once, so each step tolerates work that finishes
 * after the click. filterByBlack is shared: it leaves the listing narrowed to Phone X, and the
 * sheet test starts from that state.
 */
package filter

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import app.navigation.args.ProductsScreenRoute
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Before
import payments.PaymentsApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The filter screen and the filter sheet, opened from the product listing, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class FilterScreenAppTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Built with the compose rule; server and scenario are getters, so they read what app holds at
     * call time rather than values captured before launch.
     */
    private val app = PaymentsApp(compose)
    private val server get() = app.server
    private val scenario get() = app.scenario

    @Before
    fun launch() {
        app.launch()
        // The dashboard must show "Phone X" first, so the navigation below is dispatched only once
        // the activity has content.
        waitFor("Phone X")
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(ProductsScreenRoute.buildRoute(
            displayName = "Tech", sectionId = "tech", destination = DashboardDestinationTypes.PRODUCT_CATEGORIES, itemRatio = ImageType.PORTRAIT))) }
        // "Phone Lite" appearing is the sign that the Tech listing has loaded; every test starts
        // here.
        waitFor("Phone Lite")
    }

    @After
    fun close() = app.close()

    /**
     * With substring = true, a text such as "(3)" also matches when it is part of a longer label.
     */
    private fun waitFor(text: String, substring: Boolean = false) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * This is the inverse of waitFor: it waits until no node in the merged tree holds the text,
     * which proves something was removed rather than merely not yet drawn.
     */
    private fun gone(text: String) = compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /** The filter button opens the filter screen; a picked property updates the count and searching narrows the listing. */
    private fun filterByBlack() {
        compose.onNode(hasContentDescription("Filter action")).performClick()
        waitFor("Colour")
        waitFor("Price")
        // The bracketed count is 3 before any pick and must drop to 1 once Black is picked.
        waitFor("(3)", substring = true)
        compose.onNode(hasText("Black")).performClick()
        // the count is asked 100 ms after a pick
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitFor("(1)", substring = true)
        compose.onNode(hasText("Filter search", substring = true)).performClick()
        // After the search only black products remain: Phone Lite leaves the listing and Phone X
        // stays.
        gone("Phone Lite")
        waitFor("Phone X")
    }

    @Test
    fun theFilterScreenNarrowsTheListing() = filterByBlack()

    @Test
    fun aSelectedGroupOpensTheFilterSheet() {
        filterByBlack()
        // the listing's chip of the selected group opens the sheet of that group
        compose.onAllNodesWithText("Colour", useUnmergedTree = true)[0].performClick()
        // "Filter choose" is the sheet's confirm button; its presence shows the sheet is open.
        waitFor("Filter choose")
        compose.onNode(hasText("Black")).performClick()
        // Unpicking Black and picking White swaps the result: after confirming, Phone X goes and
        // Phone Lite returns.
        compose.onNode(hasText("White")).performClick()
        compose.onNode(hasText("Filter choose")).performClick()
        gone("Phone X")
        waitFor("Phone Lite")
    }

    @Test
    fun aGroupClearedInTheSheetLeavesTheSelectedGroups() {
        // This test does not search: the picks are made on the filter screen and then checked
        // through the group titles.
        compose.onNode(hasContentDescription("Filter action")).performClick()
        waitFor("Acme")
        compose.onNode(hasText("Black")).performClick()
        compose.onNode(hasText("Acme")).performClick()
        // each picked group is listed once more, above the sections
        count("Colour", 2)
        count("Brand", 2)
        compose.onAllNodesWithText("Colour", useUnmergedTree = true)[0].performClick()
        waitFor("Filter choose")
        // Black is shown more than once while the sheet is open; the last match is clicked to
        // unpick it.
        compose.onAllNodesWithText("Black").onLast().performClick()
        compose.onNode(hasText("Filter choose")).performClick()
        gone("Filter choose")
        // With no pick left in Colour its extra entry goes, while Brand keeps both.
        count("Colour", 1)
        count("Brand", 2)
    }

    /**
     * Counts exact node numbers in the unmerged tree, so every text node counts on its own even
     * inside a merged clickable.
     */
    private fun count(text: String, n: Int) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().size == n
    }
}
