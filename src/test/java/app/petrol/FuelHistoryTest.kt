/*
 * Tests the fill-up history's view model without its screen. After launch, one fill-up is saved
 * through the repository and an older one is added on the server. The view model is then taken
 * from a ViewModelComponent's provider map by its class name. Events go through the app's
 * environment dispatcher, and the tests read the view model's state.
 */
package app.petrol

import androidx.lifecycle.SavedStateHandle
import app.di.ViewModelComponent
import app.start.waitFor
import backend.RatesAndFuel
import dates.DateSelection
import ge.tnet.superapp.features.petrol.analytics.presentation.history.model.LastNDays
import ge.tnet.superapp.features.petrol.analytics.presentation.history.vm.FuelHistoryScreenViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import payments.PaymentsApp
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import petrol.history.events.HistoryEvent
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

/**
 * The fill-up history (its screen waits for the shared UI pieces): the app starts, the history's view
 * model comes from the app's own view-model component and works against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class FuelHistoryTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val started = PaymentsApp(compose)
    private val server get() = started.server
    private val app get() = started.component
    /**
     * lateinit because the view model can only be built after launch has produced the component.
     */
    private lateinit var vm: FuelHistoryScreenViewModel

    @Before
    fun launchWithTwoFillUps() {
        started.launch()
        // One fill-up saved by the app today, one the server holds from 40 days ago.
        runBlocking { app.petrolRepository.get().saveToUserHistory("r1", "10", "0", "29.5") }
        // single() requires the server to hold fill-ups under exactly one key; += adds to that
        // list in place.
        val mine = server.ratesAndFuel.fillUps.values.single()
        mine += RatesAndFuel.FillUp("old", "p3", 20.0, 0.0, 64.4, LocalDateTime.now().minusDays(40))
        vm = ViewModelComponent(app, null, SavedStateHandle(), null).viewModelProviders
            .getValue(FuelHistoryScreenViewModel::class.java.name).get() as FuelHistoryScreenViewModel
        // Waits until the view model has loaded both fill-ups before any test filters them.
        waitFor { vm.state.value.historyItems.size == 2 }
    }

    @After
    fun close() = started.close()

    private fun shownIds() = vm.state.value.filteredHistoryItems.map { it.id }

    @Test
    fun theHistoryFiltersByLastDaysAndByAPickedStartDate() {
        assertEquals(2, shownIds().size)
        // The seven-day filter keeps today's fill-up and drops the 40-day-old one; the count is
        // read right after dispatch, without waiting.
        app.environment.get().dispatch(HistoryEvent.LastNDaysClicked(LastNDays.SEVEN_DAYS))
        assertEquals(1, shownIds().size)
        assertTrue("old" !in shownIds())

        app.environment.get().dispatch(HistoryEvent.ClearFilterClicked)
        assertEquals(2, shownIds().size)

        // A window from 50 to 30 days ago holds only the 40-day-old fill-up.
        val fiftyDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(50)
        val thirtyDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)
        app.environment.get().dispatch(DateSelection.MinDateSelected(fiftyDaysAgo))
        app.environment.get().dispatch(DateSelection.MaxDateSelected(thirtyDaysAgo))
        waitFor { shownIds() == listOf("old") }
    }

    @Test
    fun aConfirmedDeleteRemovesTheEntryOnTheServer() {
        app.environment.get().dispatch(HistoryEvent.DeleteConfirmed("old"))
        // After the delete only the "r1" fill-up is left, both in the view model and on the
        // server.
        waitFor { vm.state.value.historyItems.size == 1 }
        assertEquals(listOf("r1"), server.ratesAndFuel.fillUps.values.single().map { it.priceId })
    }
}
