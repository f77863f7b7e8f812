/*
 * Launches the app, waits for Home's "Phone X" tile, and opens the product listing three ways:
 * Home's section "all" link, the products row's last card, and a NavigateAction built with
 * ProductsScreenRoute.buildRoute. Listing content is checked by counting nodes that contain "GEL",
 * since only the listing shows prices, and by waiting for product names to appear or vanish.
 * Filters are applied by dispatching filter events on the activity's themeManager, the same bus
 * that carries navigation.
 */
package productlisting

import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.navigation.args.ProductsScreenRoute
import app.ui.action2.NavigateAction
import backend.Products
import filterevents.FilterDetailsSubmitted
import filterevents.FiltersSubmitted
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes
import ge.tnet.superapp.features.filter.common.model.FilterStateModel
import ge.tnet.superapp.features.filter.common.model.SelectedProperty
import org.junit.After
import org.junit.Before
import payments.PaymentsApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.filter.event.FilterScreenEvent

/** The product listing from the app's start: opened from Home, paged and filtered against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ProductListingAppTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private val server get() = app.server
    private val scenario get() = app.scenario

    @Before
    fun launch() {
        app.launch()
        // Waiting here makes sure Home's data has loaded before any test starts.
        waitFor("Phone X")
    }

    @After
    fun close() = app.close()

    private fun waitFor(text: String) = compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun gone(text: String) = compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /** The listing shows each product's price; Home's rows show none. */
    private fun waitForPrices(count: Int) = compose.waitUntil(15_000) {
        // The count must be exact. For example, 2 passes only once both tech products are priced,
        // and not while a third is still on screen.
        compose.onAllNodes(hasText("GEL", substring = true)).fetchSemanticsNodes().size == count
    }

    /**
     * onActivity runs the dispatch on the main thread.
     */
    private fun dispatch(action: app.ui.action2.Action) = scenario.onActivity { it.themeManager.dispatch(action) }

    /**
     * No vendorId is given, so the listing covers the whole tech section.
     */
    private fun openTechListing() = dispatch(NavigateAction(ProductsScreenRoute.buildRoute(
        displayName = "Tech", sectionId = "tech", destination = DashboardDestinationTypes.PRODUCT_CATEGORIES, itemRatio = ImageType.PORTRAIT)))

    @Test
    fun allInSectionOpensTheSectionsListing() {
        // Home's scroll container is picked as the one holding both the "Tickets" description and
        // the "Railway" text, to tell it apart from other scrollables.
        val home = compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasContentDescription("Tickets")) and hasAnyDescendant(hasText("Railway")))
        home.performScrollToNode(hasText("TECH"))
        // [0] takes the first "Dashboard all" link that is composed once TECH has been scrolled
        // into view.
        compose.onAllNodesWithText("Dashboard all")[0].performClick()
        waitForPrices(2)
        waitFor("Phone Lite")
        // check throws IllegalStateException with this message if Pizza is on screen.
        compose.onAllNodesWithText("Pizza").fetchSemanticsNodes().isEmpty().let { check(it) { "Pizza is not in Tech" } }
    }

    @Test
    @Config(qualifiers = "w1000dp-h2000dp")
    fun moreProductsOpensTheSelectedFiltersListing() {
        // The products row's last card is the "more" card (an arrow, no text).
        val rows = compose.onAllNodes(hasScrollToIndexAction() and hasAnyDescendant(hasText("Phone X")))
        // The last row that holds Phone X is taken, and its last clickable child is the card that
        // gets clicked.
        rows[rows.fetchSemanticsNodes().size - 1].onChildren().filter(hasClickAction()).onLast().performClick()
        waitForPrices(2)
        waitFor("Phone Lite")
    }

    @Test
    fun theListingLoadsItsNextPageAtTheEnd() {
        (1..33).forEach { server.products.add(Products.Product("p$it", "Gadget $it", 10.0 + it, "electronics", "tech")) }
        openTechListing()
        waitFor("Phone Lite")
        val grid = compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("GEL", substring = true)))
        // the first page ends with Gadget 28; reaching it asks for the next page, which holds Gadget 33
        grid.performScrollToNode(hasText("Gadget 28"))
        // The scroll is retried until Gadget 33 exists; it fails after 15 s if the next page never
        // arrives.
        compose.waitUntil(15_000) { runCatching { grid.performScrollToNode(hasText("Gadget 33")) }.isSuccess }
    }

    @Test
    fun submittedFiltersNarrowTheListing() {
        openTechListing()
        waitFor("Phone Lite")
        waitForPrices(2)
        // One colour property is selected with a count of 1. Phone Lite disappears and one price
        // remains.
        dispatch(FiltersSubmitted(FilterStateModel(listOf(SelectedProperty("black", "Black", "colour")), selectedPropertyCount = 1)))
        gone("Phone Lite")
        waitForPrices(1)
        // ClearAllFilters brings back both tech products.
        dispatch(FilterScreenEvent.ClearAllFilters)
        waitFor("Phone Lite")
        waitForPrices(2)
    }

    @Test
    fun aGroupsDetailsSubmittedOnAnUnfilteredListingNarrowIt() {
        openTechListing()
        waitFor("Phone Lite")
        waitForPrices(2)
        // The group's details name "colour" as the group, and they narrow the listing even though
        // no FiltersSubmitted was sent before.
        dispatch(FilterDetailsSubmitted(listOf(SelectedProperty("black", "Black", "colour")), "colour"))
        gone("Phone Lite")
        waitForPrices(1)
    }
}
