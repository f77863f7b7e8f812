package productdetails

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.start.Device
import app.ui.action2.Action
import app.ui.action2.ActionClearBackStackForRoute
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import backend.CoreRoutes
import backend.Products
import backend.StubServer
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
import ge.tnet.superapp.components.NavigationActionDispatcherInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The product details screen from the app's start: from Home or the `product` link, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
// A tall phone: the page opens with the product's image at the screen's width, the rest below it.
@Config(qualifiers = "w411dp-h1500dp")
class ProductDetailsRouteTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    private var scenario: ActivityScenario<MainActivity>? = null
    private val routes = CopyOnWriteArrayList<String>()

    @Before
    fun start() {
        server = StubServer().start()
        Device.prepare()
    }

    @After
    fun close() {
        scenario?.close()
        server.stop()
    }

    private fun text(id: Int, vararg args: Any) =
        ApplicationProvider.getApplicationContext<android.content.Context>().getString(id, *args)

    private fun waitFor(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Every route the app navigates to, seen first on its bus. */
    private fun watch(bus: ActionDispatcher) {
        val field = ActionDispatcher::class.java.getDeclaredField("interceptors").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (field.get(bus) as MutableList<ActionDispatcherInterceptor>).add(0, object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "ProductDetailsRouteTest"
            override fun onAction(action: Action): Action? = action.also { if (it is NavigateAction) routes += it.destination }
        })
    }

    private fun openLink(link: String) {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        scenario = ActivityScenario.launch<MainActivity>(intent).also {
            it.onActivity { a -> watch(a.themeManager) }
            compose.waitForIdle()
            // A cold-start link waits for the first screen; the app leaves and comes back once.
            it.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        }
    }

    private fun shows(title: String, price: Double) {
        waitFor(text(R.string.product_price, CoreRoutes.money(price)))
        compose.onAllNodesWithText(title)[0].assertExists()
    }

    @Test
    fun aProductOnHomeOpensItsDetails() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        waitFor("Phone X")
        // The tile's own click (it may lie below the first screenful).
        compose.onAllNodesWithText("Phone X")[0].performSemanticsAction(SemanticsActions.OnClick)
        shows("Phone X", 1200.0)
        compose.onNodeWithText("A phone").assertExists()
        // Its similar products (the same category) come in under it.
        waitFor("Phone Lite")
    }

    @Test
    fun aTitleWithSpacesPlusAndPercentComesThroughTheRouteAsWritten() {
        val title = "Garden rake 50% +1"
        server.products.add(Products.Product("4", title, 30.0, "electronics", "tech"))
        scenario = ActivityScenario.launch(MainActivity::class.java)
        waitFor(title)
        compose.onAllNodesWithText(title)[0].performSemanticsAction(SemanticsActions.OnClick)
        shows(title, 30.0)
        // The page's bar shows the title the route carried; every text naming the product reads as written.
        val texts = compose.onAllNodesWithText("Garden", substring = true).fetchSemanticsNodes()
            .flatMap { it.config[SemanticsProperties.Text].map { t -> t.text } }
        assertTrue("$texts", texts.size >= 2 && texts.all { it == title })
    }

    @Test
    fun theListOpensWithTheProductsImage() {
        openLink("superapp://open?type=product&id=3")
        shows("Pizza", 20.0)
        // The square image (100 x 100) comes first, at the design width's height (428dp); the title and price follow.
        val price = compose.onAllNodesWithText(text(R.string.product_price, CoreRoutes.money(20.0)), substring = true)[0].getBoundsInRoot()
        assertTrue("price at ${price.top}", price.top >= 428.dp)
    }

    @Test
    fun theProductLinkOpensItAndAddPutsItInTheCart() {
        openLink("superapp://open?type=product&id=3")
        shows("Pizza", 20.0)
        compose.onNodeWithText(text(R.string.button_add)).performClick()
        compose.waitUntil(10_000) { server.cartCheckout.cart("robolectric").lines.any { it.productId == "3" && it.quantity == 1 } }
        // The footer turns to the cart button, which opens the cart with the product's line.
        waitFor(text(R.string.button_cart))
        compose.onNodeWithText(text(R.string.button_cart)).performClick()
        // The cart: the tab's badge counts the item, and the product's line is there.
        compose.waitUntil(10_000) {
            compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))
                .filter(hasText("1")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onAllNodesWithText("Pizza")[0].assertExists()
    }

    @Test
    fun buyNowSendsAGuestToSignInFirst() {
        openLink("superapp://open?type=product&id=3")
        shows("Pizza", 20.0)
        compose.onNodeWithText(text(R.string.buying_button)).performClick()
        compose.waitUntil(10_000) { routes.any { it.startsWith("SignInScreen?") } }
        assertEquals(true, routes.last().contains("ProductDetailsScreen"))
    }

    private fun nextStartedUri(): String? =
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity?.data?.toString()

    @Test
    fun shareMakesTheProductsLinkAndOpensIt() {
        openLink("superapp://open?type=product&id=1&title=Phone%20X")
        shows("Phone X", 1200.0)
        // The toolbar's end icon.
        val share = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().withIndex()
            .filter { it.value.boundsInRoot.top < 100f }.maxBy { it.value.boundsInRoot.left }.index
        compose.onAllNodes(hasClickAction())[share].performClick()
        var opened: String? = null
        // The link's answer resumes on the main thread: the wait lets its looper run.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); opened = nextStartedUri(); opened != null }
        assertEquals("product" to "1", server.products.links[opened])
    }

    @Test
    fun clearingTheProductRouteRemovesEveryProductPageEvenBehindAnotherScreen() {
        openLink("superapp://open?type=product&id=1")
        shows("Phone X", 1200.0)
        // Another link opens the currency screen over it, and the product link the page again.
        fun follow(link: String) = scenario!!.onActivity {
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
        follow("superapp://open?type=currency")
        waitFor(text(R.string.currency_compare_screen_title))
        follow("superapp://open?type=product&id=1")
        shows("Phone X", 1200.0)

        // What the page's close-all sends (its toolbar icon is not in the built toolbar).
        scenario!!.onActivity { it.themeManager.dispatch(ActionClearBackStackForRoute()) }
        compose.waitForIdle()
        val field = ActionDispatcher::class.java.getDeclaredField("interceptors").apply { isAccessible = true }
        var stack = emptyList<String?>()
        scenario!!.onActivity { a ->
            val navigation = (field.get(a.themeManager) as List<*>).filterIsInstance<NavigationActionDispatcherInterceptor>().single()
            stack = navigation.backStack.currentBackStack.value.map { it.destination.route }
        }
        assertTrue("$stack", stack.none { it.orEmpty().startsWith("ProductDetailsScreen") })
    }

    @Test
    fun theMerchantsLocationOpensTheMap() {
        openLink("superapp://open?type=product&id=1")
        shows("Phone X", 1200.0)
        compose.onNodeWithText("Tech shop").performClick()
        assertEquals("geo:41.7151,44.8271?q=Tech%20shop", nextStartedUri())
    }

    @Test
    fun aProductsTabsSwitchItsBody() {
        server.products.add(Products.Product("4", "Headphones", 150.0, "electronics", "tech", badges = listOf("New"),
            tabs = listOf(Products.Tab("About", text = "www.acme.example"), Products.Tab("Specs", rows = listOf("Weight" to "180 g")))))
        openLink("superapp://open?type=product&id=4")
        shows("Headphones", 150.0)
        compose.onNodeWithText("New").assertExists()
        // The first tab's text.
        waitFor("www.acme.example")
        // The other tab shows its rows in place of the text.
        compose.onNodeWithText("Specs").performClick()
        waitFor("180 g")
        compose.onNodeWithText("Weight").assertExists()
        assertEquals(0, compose.onAllNodesWithText("www.acme.example").fetchSemanticsNodes().size)
    }
}
