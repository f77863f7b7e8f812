package cart

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import app.start.Device
import backend.StubServer
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.cart.presentation.vm.CartScreenViewModel
import org.junit.After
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

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun launch() {
        server = StubServer().start()
        Device.prepare() // the device id the cart calls send is "robolectric"
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    @After
    fun close() {
        scenario.close()
        server.stop()
    }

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
