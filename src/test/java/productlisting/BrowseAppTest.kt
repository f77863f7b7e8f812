/*
 * Launches the app through PaymentsApp and checks two listings fed by the stub server. One is
 * reached from the second tab's categories; the other is a vendor-scoped listing opened by
 * dispatching a NavigateAction with a vendorId. Text appears asynchronously, so waitFor polls the
 * semantics tree. Nodes whose text contains "GEL" are the product tiles' prices and are used to
 * count or find the listing.
 */
package productlisting

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.navigation.args.ProductsScreenRoute
import app.ui.action2.NavigateAction
import backend.Products
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import payments.PaymentsApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Browse categories (the Products tab) and a vendor's listing, from MainActivity against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class BrowseAppTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private val server get() = app.server
    private val scenario get() = app.scenario

    @Before
    fun launch() = app.launch()

    @After
    fun close() = app.close()

    /**
     * waitFor polls for up to 15 s for a node whose text matches exactly.
     */
    private fun waitFor(text: String) = compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theProductsTabShowsTheCategoriesAndATileOpensItsListing() {
        // Index 1 picks the second node with the Tab role.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[1].performClick()
        waitFor("Electronics")
        waitFor("Food")

        compose.onNodeWithText("Food").performClick()
        waitFor("Pizza")
        // Exactly one price on screen means Food lists only Pizza; the next line confirms Phone
        // Lite is absent.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("GEL", substring = true)).fetchSemanticsNodes().size == 1 }
        assertTrue(compose.onAllNodesWithText("Phone Lite").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aVendorsListingPagesOnlyThatVendorsProducts() {
        (1..33).forEach { server.products.add(Products.Product("g$it", "Gadget $it", 10.0 + it, "electronics", "tech")) }
        (1..3).forEach { server.products.add(Products.Product("d$it", "Deal $it", 5.0, "electronics", "tech", vendor = "SWOOP")) }
        scenario.onActivity {
            it.themeManager.dispatch(NavigateAction(ProductsScreenRoute.buildRoute(displayName = "Tech", sectionId = "tech",
                vendorId = "TKT", destination = DashboardDestinationTypes.PRODUCT_CATEGORIES, itemRatio = ImageType.PORTRAIT)))
        }
        waitFor("Phone Lite")
        // Among the scrollable nodes, the grid is the one that contains a price.
        val grid = compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("GEL", substring = true)))
        // the first page ends with Gadget 28; the next page asks for the vendor's products only: Gadget 29-33, no deals
        grid.performScrollToNode(hasText("Gadget 28"))
        // performScrollToNode throws until the node exists in the grid. runCatching turns that
        // into a condition that is retried until the next page arrives, or fails after 15 s.
        compose.waitUntil(15_000) { runCatching { grid.performScrollToNode(hasText("Gadget 33")) }.isSuccess }
        compose.waitForIdle()
        // A failed scroll means Deal 1 is not in the grid even after both pages have loaded.
        assertTrue(runCatching { grid.performScrollToNode(hasText("Deal 1")) }.isFailure)
    }
}
