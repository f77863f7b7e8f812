package app.currency

import androidx.lifecycle.SavedStateHandle
import app.di.ViewModelComponent
import app.numpad2.InAppNumPadKey
import app.start.waitFor
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.currency.analytics.presentation.converter.vm.CurrencyConverterScreenViewModel
import org.junit.After
import payments.PaymentsApp
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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

    @get:Rule
    val compose = createEmptyComposeRule()

    private val started = PaymentsApp(compose)
    private val server get() = started.server
    private val app get() = started.component
    private lateinit var vm: CurrencyConverterScreenViewModel

    @Before
    fun openTheConverter() {
        started.launch()
        vm = ViewModelComponent(app, null, SavedStateHandle(), null).viewModelProviders
            .getValue(CurrencyConverterScreenViewModel::class.java.name).get() as CurrencyConverterScreenViewModel
        waitFor { vm.state.value.uiState is UiState.OK && vm.state.value.numPadEnabled }
    }

    @After
    fun close() = started.close()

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
        assertEquals("3,66", inputs.toCurrencyAmount)

        // Dollars to lari at the bank's buy price, 2.68.
        app.environment.get().dispatch(CurrencyAction.SwitchCurrencies)
        assertEquals("USD" to "GEL", inputs.fromCurrencyTitle to inputs.toCurrencyTitle)
        press(InAppNumPadKey.AC, InAppNumPadKey.NUM_1, InAppNumPadKey.NUM_0)
        assertEquals("26,80", inputs.toCurrencyAmount)
    }

    @Test
    fun aBankQuotingOnlyTheLariShowsAnError() {
        // TBC drops its foreign rates, so its currency list holds the lari alone.
        server.ratesAndFuel.banks.first { it.id == "tbc" }.rates.clear()
        app.environment.get().dispatch(CurrencyAction.GetData)
        waitFor { vm.state.value.uiState is UiState.Error }
    }
}
