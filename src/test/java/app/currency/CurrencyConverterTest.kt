package app.currency

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.InjectableApplication
import app.di.ViewModelComponent
import app.numpad2.InAppNumPadKey
import app.start.Device
import app.start.waitFor
import backend.StubServer
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.currency.analytics.presentation.converter.vm.CurrencyConverterScreenViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import renvevex.CurrencyAction

/**
 * The currency converter (its screen waits): the app starts, the converter's view model comes from
 * the app's own view-model component, loads the first bank and its first two currencies from the
 * replacement server and converts what the num pad types at that bank's cross rate.
 */
@RunWith(RobolectricTestRunner::class)
class CurrencyConverterTest {

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var app: AppComponent
    private lateinit var vm: CurrencyConverterScreenViewModel

    @Before
    fun openTheConverter() {
        server = StubServer().start()
        Device.prepare()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        app = (ApplicationProvider.getApplicationContext<InjectableApplication>().generatedComponent()) as AppComponent
        vm = ViewModelComponent(app, null, SavedStateHandle(), null).viewModelProviders
            .getValue(CurrencyConverterScreenViewModel::class.java.name).get() as CurrencyConverterScreenViewModel
        waitFor { vm.state.value.uiState is UiState.OK && vm.state.value.numPadEnabled }
    }

    @After
    fun close() {
        scenario.close()
        server.stop()
    }

    private fun press(vararg keys: InAppNumPadKey) =
        keys.forEach { app.environment.get().dispatch(CurrencyAction.NumPadItemClicked(it)) }

    private val inputs get() = vm.state.value.converterWidget.inputs

    @Test
    fun typedLariConvertAtTheBanksRateAndTheSwapTurnsThePairAround() {
        // TBC, the first bank: lari to dollars at 1 / 2.73 (its dollar sell price).
        assertEquals("TBC Bank", vm.state.value.converterWidget.selector.title)
        assertEquals("GEL" to "USD", inputs.fromCurrencyTitle to inputs.toCurrencyTitle)
        press(InAppNumPadKey.NUM_1, InAppNumPadKey.NUM_0)
        assertEquals("10", inputs.fromCurrencyAmount)
        assertEquals("3.66", inputs.toCurrencyAmount)

        // Dollars to lari at the bank's buy price, 2.68.
        app.environment.get().dispatch(CurrencyAction.SwitchCurrencies)
        assertEquals("USD" to "GEL", inputs.fromCurrencyTitle to inputs.toCurrencyTitle)
        press(InAppNumPadKey.AC, InAppNumPadKey.NUM_1, InAppNumPadKey.NUM_0)
        assertEquals("26.80", inputs.toCurrencyAmount)
    }
}
