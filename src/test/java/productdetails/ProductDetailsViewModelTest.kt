/*
 * Builds ProductDetailsScreenViewModel from the app's generated DI component, with a
 * SavedStateHandle that holds the product id and mode. The tests drive it by dispatching
 * ProductDetailsEvents on its actionDispatcher. PaymentsApp launches the activity first, so the
 * application and the stub server are running. Assertions poll the view model's state and the
 * server's cart for the id "robolectric". Because cart calls finish on the main looper, every cart
 * wait idles that looper on each poll.
 */
package productdetails

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.ViewModelComponent
import cartbutton.ProductDisplayCart
import counter.CartItemType
import events.ProductDetailsEvents
import ge.tnet.superapp.SuperApplication
import ge.tnet.superapp.core.navigation.models.ProductDetailsScreenModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.product.details.presentation.product.vm.ProductDetailsScreenViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import payments.PaymentsApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The product details jobs through the view model the app's DI builds, on the app's action bus, against the
 * replacement server (the screen itself is not in the build yet): view a product's details; add it to the cart.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsViewModelTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private val server get() = app.server
    private val scenario get() = app.scenario

    @Before
    fun launch() = app.launch()

    @After
    fun close() = app.close()

    private fun viewModel(productId: String): ProductDetailsScreenViewModel {
        // This local app shadows the field of the same name; it is the application's AppComponent.
        val app = ApplicationProvider.getApplicationContext<SuperApplication>().generatedComponent() as AppComponent
        val handle = SavedStateHandle(mapOf("productId" to productId, "mode" to ProductDetailsScreenModeType.ORIGINAL_PRODUCT))
        // The provider map is keyed by the view model's class name. The !! fails the test right
        // away if no provider is registered under that key.
        return ViewModelComponent(app, null, handle, null)
            .viewModelProviders[ProductDetailsScreenViewModel::class.java.name]!!.get() as ProductDetailsScreenViewModel
    }

    @Test
    fun theDetailsLoadAndAddToCartPutsTheProductInThisDevicesCart() {
        val vm = viewModel("3")
        vm.actionDispatcher.dispatch(ProductDetailsEvents.LoadData)
        // LoadData completes asynchronously, so the state is polled for up to 10 s until uiState
        // becomes OK.
        compose.waitUntil(10_000) { vm.state.value.uiState == UiState.OK }
        assertEquals("Pizza", vm.state.value.productsDetails?.title)
        assertEquals("Margherita", vm.state.value.productsDetails?.description)

        // The product is not in the cart yet, so this update adds one unit; the server's cart and
        // productQuantity then both show 1.
        vm.actionDispatcher.dispatch(ProductDetailsEvents.CartQuantityUpdate)
        // The cart call resumes on the main thread: the wait lets its looper run.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); vm.state.value.displayCart == ProductDisplayCart.DISPLAY_CART }
        assertEquals(1, vm.state.value.productQuantity)
        assertEquals(listOf("3" to 1), server.cartCheckout.cart("robolectric").lines.map { it.productId to it.quantity })
    }

    @Test
    fun anUnknownProductShowsTheErrorState() {
        val vm = viewModel("no-such-product")
        vm.actionDispatcher.dispatch(ProductDetailsEvents.LoadData)
        // Error is a type rather than a single value, so the check uses is.
        compose.waitUntil(10_000) { vm.state.value.uiState is UiState.Error }
    }

    @Test
    fun theStepperChangesTheQuantityAndMinusAtOneTakesTheProductOut() {
        val vm = viewModel("1")
        // The wait matches q against the server's quantity for product 1, where null means there
        // is no line. It also needs the loading flag to be cleared, so the next click is never
        // sent while an update is still pending.
        fun waitForQuantity(q: Int?) = compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            server.cartCheckout.cart("robolectric").lines.firstOrNull { it.productId == "1" }?.quantity == q && !vm.state.value.productQuantityIsLoading
        }
        vm.actionDispatcher.dispatch(ProductDetailsEvents.CartQuantityUpdate)
        waitForQuantity(1)
        // The trace goes 1 → INCREASE → 2 → DECREASE → 1 → DECREASE, which removes the line
        // instead of reaching 0.
        vm.actionDispatcher.dispatch(ProductDetailsEvents.CartQuantityClick(CartItemType.INCREASE))
        waitForQuantity(2)
        assertEquals(2, vm.state.value.productQuantity)
        vm.actionDispatcher.dispatch(ProductDetailsEvents.CartQuantityClick(CartItemType.DECREASE))
        waitForQuantity(1)
        vm.actionDispatcher.dispatch(ProductDetailsEvents.CartQuantityClick(CartItemType.DECREASE))
        // The delete leaves the add button.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            server.cartCheckout.cart("robolectric").lines.none { it.productId == "1" } &&
                vm.state.value.displayCart == ProductDisplayCart.DISPLAY_ADD
        }
        // Once the line is gone, the view model reports a quantity of 0.
        assertEquals(0, vm.state.value.productQuantity)
    }
}
