package filter

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.navigation.args.ProductsScreenRoute
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import payments.PaymentsApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The filter details screen (a checkbox group's full list), opened from the filter screen of a listing, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class FilterDetailsAppTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private val server get() = app.server
    private val scenario get() = app.scenario

    @Before
    fun launch() {
        app.launch()
        waitFor("Phone X")
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(ProductsScreenRoute.buildRoute(
            displayName = "Tech", sectionId = "tech", destination = DashboardDestinationTypes.PRODUCT_CATEGORIES, itemRatio = ImageType.PORTRAIT))) }
        waitFor("Phone Lite")
    }

    @After
    fun close() = app.close()

    private fun waitFor(text: String, substring: Boolean = false) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    private fun gone(text: String, substring: Boolean = false) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isEmpty() }

    /** The filter screen's "all" link of the brand section (the only one listing its values in full) opens its details. */
    private fun openBrandDetails() {
        compose.onNode(hasContentDescription("Filter action")).performClick()
        waitFor("Brand")
        compose.onNode(hasText("Filter all", substring = true)).performClick()
        gone("Filter all", substring = true)
        waitFor("Acme")
    }

    /** From the listing: pick Orbit in the brand details, apply, search: the listing keeps Orbit's phone only. */
    private fun pickOrbit() {
        openBrandDetails()
        compose.onNode(hasText("Orbit")).performClick()
        // the pick moves to the chosen group and the button counts what it leaves
        waitFor("Filter products selected items")
        waitFor("Search (1)")
        compose.onNode(hasText("Search (1)")).performClick()
        // back on the filter screen, the brand group is chosen; its search narrows the listing
        gone("Search (1)")
        waitFor("Filter search", substring = true)
        waitFor("(1)", substring = true)
        compose.onNode(hasText("Filter search", substring = true)).performClick()
        waitFor("Phone Lite")
        gone("Phone X")
    }

    @Test
    fun aPickInTheDetailsNarrowsTheListing() = pickOrbit()

    @Test
    fun theChosenGroupsChipReopensItsDetails() {
        pickOrbit()
        // the listing's chip of the chosen group opens the details with Orbit chosen; swap it for Acme
        compose.onAllNodesWithText("Brand", useUnmergedTree = true)[0].performClick()
        waitFor("Filter products selected items")
        compose.onNode(hasText("Orbit")).performClick()
        compose.onNode(hasText("Acme")).performClick()
        // the button (the search box's placeholder reads "Search" too)
        compose.onNode(hasText("Search", substring = true) and hasClickAction() and !hasSetTextAction()).performClick()
        waitFor("Phone X")
        gone("Phone Lite")
    }

    @Test
    fun searchingNarrowsTheValues() {
        openBrandDetails()
        compose.onNode(hasSetTextAction()).performTextInput("orb")
        gone("Acme")
        waitFor("Orbit")
        compose.onNode(hasSetTextAction()).performTextReplacement("zzz")
        waitFor("Search result not found: Brand")
    }

    @Test
    fun aFailedPageEndsTheListsLoader() {
        compose.onNode(hasContentDescription("Filter action")).performClick()
        waitFor("Brand")
        // the brand's values are gone from the server, so the details' next page answers an error
        server.products.properties.removeIf { it.groupId == "brand" }
        compose.onNode(hasText("Filter all", substring = true)).performClick()
        waitFor("Acme")
        compose.waitUntil(15_000) { "GET filters/details" in server.served }
        compose.waitUntil(15_000) { compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty() }
        compose.waitForIdle()
        assertEquals(1, server.served.count { it == "GET filters/details" })
    }

    @Test
    fun aFailedSearchEndsItsSpinner() {
        openBrandDetails()
        // the brand's values are gone from the server, so the search answers an error
        server.products.properties.removeIf { it.groupId == "brand" }
        compose.onNode(hasSetTextAction()).performTextInput("orb")
        waitFor("Search result not found: Brand")
    }
}
