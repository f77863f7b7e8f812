/*
 * Launches the app through PaymentsApp against its stub server with a two-line cart for device
 * "robolectric". Before each test it opens the Cart tab with a NavigateAction and waits for the
 * first line. Line controls are found by position around the line's title, because they carry no
 * text. Checks read the server's cart lines for the device, or count nodes showing the selected
 * total from cart_screen_product_quantity, which starts at 2 + 1 = 3.
 */
package cart

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.core.view.drawToBitmap
import app.start.StartApp
import app.ui.action2.NavigateAction
import ge.tnet.superapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import payments.PaymentsApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** The Cart tab from the app's start: this device's cart from the server, its steppers, checkboxes and delete buttons. */
// StartApp's runner: the native graphics of the drawing test find their fonts.
@RunWith(StartApp.Runner::class)
class CartRouteTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private val server get() = app.server
    private val scenario get() = app.scenario

    @Before
    fun launch() {
        server.cartCheckout.put("robolectric", "1", 2) // the cart calls send the device id "robolectric" (Device.prepare)
        server.cartCheckout.put("robolectric", "3", 1)
        // Stock for product 3 equals its quantity of 1.
        server.paymentFlow.stock["3"] = 1 // one Pizza left: its line is at its limit
        app.launch()
        scenario.onActivity { it.themeManager.dispatch(NavigateAction("Cart")) }
        // Every test starts from a cart whose lines have loaded.
        showsText("Phone X")
    }

    @After
    fun close() = app.close()

    private fun text(id: Int, vararg args: Any) =
        ApplicationProvider.getApplicationContext<android.content.Context>().getString(id, *args)

    private fun showsText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount(text) > 0 }

    /**
     * Counts matches, giving 0 when there are none, where onNodeWithText would throw.
     */
    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size

    /**
     * Null once the server holds no line for the product.
     */
    private fun quantity(productId: String) =
        server.cartCheckout.cart("robolectric").lines.firstOrNull { it.productId == productId }?.quantity

    /** The clickable parts of one cart line, left to right: checkbox, minus, plus, delete. */
    private fun controlsOf(title: String): List<SemanticsNodeInteraction> {
        // The band runs from the title's top to 170 px below it. Clickable nodes whose centre
        // falls in it and that carry no Role are kept, then sorted by left edge.
        val row: Rect = compose.onNodeWithText(title).fetchSemanticsNode().boundsInRoot
        val nodes = compose.onAllNodes(hasClickAction())
        // Indexes come from the unfiltered list, so each kept node maps back to the matching
        // interaction.
        return nodes.fetchSemanticsNodes().withIndex()
            .filter { (_, n) -> n.boundsInRoot.center.y in row.top..(row.top + 170f) && SemanticsProperties.Role !in n.config }
            .sortedBy { it.value.boundsInRoot.left }
            .map { nodes[it.index] }
    }

    private fun waitFor(what: () -> Boolean) = compose.waitUntil(10_000, what)

    @Test
    fun theCartShowsThisDevicesLinesAndTheirTotal() {
        compose.onNodeWithText("Pizza").assertExists()
        compose.onNodeWithText(text(R.string.cart_screen_product_quantity, 3)).assertExists()
    }

    @Test
    fun thePlusButtonRaisesTheQuantityOnTheServer() {
        // Index 2 is the plus: Phone X goes from 2 to 3 on the server, and the total from 3 to 4.
        controlsOf("Phone X")[2].performClick()
        waitFor { quantity("1") == 3 }
        showsText(text(R.string.cart_screen_product_quantity, 4))
        // The line's stepper is back after the change: a second tap is taken.
        controlsOf("Phone X")[2].performClick()
        waitFor { quantity("1") == 4 }
        showsText(text(R.string.cart_screen_product_quantity, 5))
    }

    /** A loaded line draws its title, not the one-colour placeholder block over it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLoadedLinesDrawTheirContents() {
        compose.waitForIdle()
        val title = compose.onNodeWithText("Pizza").fetchSemanticsNode().boundsInRoot
        lateinit var screen: Bitmap
        scenario.onActivity { screen = it.window.decorView.drawToBitmap() }
        // The middle of the title's box, clear of a placeholder's round ends.
        val top = (title.top + title.height * 0.3f).toInt()
        val colours = ((title.left + title.height / 2).toInt() until (title.right - title.height / 2).toInt()).flatMap { x ->
            (top until (title.bottom - title.height * 0.3f).toInt()).map { y -> screen.getPixel(x, y) }
        }.toSet()
        assertTrue("one colour over the title: ${colours.size}", colours.size > 1)
    }

    @Test
    fun aLineAtItsLimitCanNotGoUpWhileOneUnderItCan() {
        // Pizza's stock of 1 is already reached, so its plus tap changes nothing, while Phone X
        // can rise once, to 3.
        server.paymentFlow.stock["1"] = 3 // Phone X holds 2: one + takes it to its limit
        controlsOf("Pizza")[2].performClick()
        controlsOf("Phone X")[2].performClick()
        waitFor { quantity("1") == 3 }
        showsText(text(R.string.cart_screen_product_quantity, 4))
        assertEquals(1, quantity("3"))
        // Raised to its limit by the stepper, its + is off too: a further tap sends nothing.
        controlsOf("Phone X")[2].performClick()
        // The 3-second wait is expected to time out. runCatching turns that timeout into a
        // failure, which means the server quantity stayed at 3.
        assertTrue("a tap past the limit was sent", runCatching { compose.waitUntil(3_000) { quantity("1") != 3 } }.isFailure)
    }

    /**
     * Waits until a tab node, the Cart tab's badge, shows the given count.
     */
    private fun cartTabShows(count: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))
            .filter(androidx.compose.ui.test.hasText(count)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theCartTabsBadgeCountsTheItemsAndFollowsAChange() {
        cartTabShows("3")
        controlsOf("Phone X")[2].performClick()
        cartTabShows("4")
    }

    @Test
    fun unselectingALineTakesItOutOfTheSelection() {
        // Index 0 is the checkbox. Unselecting Pizza drops the total to 2 but leaves its server
        // quantity at 1.
        controlsOf("Pizza")[0].performClick()
        showsText(text(R.string.cart_screen_product_quantity, 2))
        assertEquals(1, quantity("3"))
    }

    @Test
    fun selectAllUnselectsThenSelectsEveryLine() {
        val bar = compose.onNodeWithText(text(R.string.cart_screen_select_all)).fetchSemanticsNode().boundsInRoot
        val nodes = compose.onAllNodes(hasClickAction())
        // The select-all checkbox is the first clickable node centred within the bar's height
        // whose right edge is at or left of the label.
        val checkbox = nodes[nodes.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in bar.top..bar.bottom && it.boundsInRoot.right <= bar.left }]
        checkbox.performClick()
        // The total of 3 disappears once every line is unselected and returns when they are all
        // selected again.
        waitFor { compose.onAllNodesWithTextCount(text(R.string.cart_screen_product_quantity, 3)) == 0 }
        checkbox.performClick()
        showsText(text(R.string.cart_screen_product_quantity, 3))
    }

    @Test
    fun theDeleteButtonRemovesTheLine() {
        // The last control in a line is its delete button.
        controlsOf("Pizza").last().performClick()
        waitFor { quantity("3") == null }
        waitFor { compose.onAllNodesWithTextCount("Pizza") == 0 }
    }

    @Test
    fun deletingOneLineKeepsTheOtherSelected() {
        controlsOf("Pizza").last().performClick()
        waitFor { compose.onAllNodesWithTextCount("Pizza") == 0 }
        showsText(text(R.string.cart_screen_product_quantity, 2)) // Phone X's 2 stay in the total
    }

    @Test
    fun aDeleteTheServerRefusesShowsTheErrorSnackBar() {
        // The server no longer has the line, so its delete is refused while the screen still lists
        // it.
        server.cartCheckout.cart("robolectric").lines.removeAll { it.productId == "3" } // gone on the server, still shown
        controlsOf("Pizza").last().performClick()
        showsText(text(R.string.error_alert))
    }

    @Test
    fun aRefusedDeleteOfTheSelectionTakesItsLoadersAway() {
        // Counts nodes tagged "loader" in the unmerged tree. The baseline holds whatever is shown
        // before the delete, so the refused delete must bring the count back to it.
        fun loaders() = compose.onAllNodes(hasTestTag("loader"), useUnmergedTree = true).fetchSemanticsNodes().size
        val before = loaders() // the pull-to-refresh indicator's
        server.cartCheckout.cart("robolectric").lines.clear() // emptied on the server, still shown
        compose.onNodeWithText(text(R.string.cart_screen_remove_some, 2)).performClick()
        showsText(text(R.string.cart_screen_multiple_item_delete_confirmation, 2))
        compose.onNodeWithText(text(R.string.button_yes)).performClick()
        showsText(text(R.string.error_alert))
        waitFor { loaders() == before }
    }

    @Test
    fun deletingTheSelectionAsksFirstThenEmptiesTheCart() {
        // The button and the confirmation both name the 2 selected lines, and deleting only
        // follows the yes.
        compose.onNodeWithText(text(R.string.cart_screen_remove_some, 2)).performClick()
        showsText(text(R.string.cart_screen_multiple_item_delete_confirmation, 2))
        compose.onNodeWithText(text(R.string.button_yes)).performClick()

        waitFor { server.cartCheckout.cart("robolectric").lines.isEmpty() }
        showsText(text(R.string.cart_screen_empty_cart_title))
    }
}
