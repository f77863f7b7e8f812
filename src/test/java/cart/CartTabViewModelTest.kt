package cart

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.cart.presentation.vm.CartScreenViewModel
import org.junit.After
import payments.PaymentsApp
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Cart tab's view model as the app builds it (the activity's view-model factory and the DI
 * view-model component): it shows the cart the server keeps for this device.
 */
@RunWith(RobolectricTestRunner::class)
class CartTabViewModelTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val started = PaymentsApp(compose)
    private val server get() = started.server
    private val scenario get() = started.scenario

    @Before
    fun launch() {
        started.launch() // the device id the cart calls send is "robolectric"
    }

    @After
    fun close() = started.close()

    @Test
    fun theAppsCartViewModelShowsThisDevicesCart() {
        server.cartCheckout.put("robolectric", "1", 2)
        server.cartCheckout.put("someone-else", "3", 1)
        lateinit var vm: CartScreenViewModel
        scenario.onActivity { vm = ViewModelProvider(it)[CartScreenViewModel::class.java] }

        val deadline = System.currentTimeMillis() + 10_000
        do shadowOf(Looper.getMainLooper()).idle() while (vm.stateFlow.value.uiState != UiState.OK && System.currentTimeMillis() < deadline)

        assertEquals(listOf("Phone X"), vm.stateFlow.value.cartItems.map { it.title })
        assertEquals(2, vm.stateFlow.value.cartItems.single().productQuantity)
    }
}
