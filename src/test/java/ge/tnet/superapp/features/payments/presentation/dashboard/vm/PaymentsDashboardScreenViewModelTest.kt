/*
 * Launches the app through PaymentsApp and takes PaymentsDashboardScreenViewModel from the
 * activity's ViewModelProvider, so the test reads the instance the activity's factory built. It
 * then runs the main looper until both category loads have answered or 10 seconds pass. The
 * payment categories are checked from the view model's state.
 */
package ge.tnet.superapp.features.payments.presentation.dashboard.vm

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.core.ui.models.UiState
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
import org.robolectric.Shadows.shadowOf

/** The Payments tab's view model as MainActivity's view-model factory builds it: browse the payment categories. */
@RunWith(RobolectricTestRunner::class)
class PaymentsDashboardScreenViewModelTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val started = PaymentsApp(compose)
    private val scenario get() = started.scenario

    @Before
    fun launch() {
        started.launch()
    }

    @After
    fun close() = started.close()

    @Test
    fun browsesThePaymentCategories() {
        lateinit var vm: PaymentsDashboardScreenViewModel
        // ViewModelProvider returns the instance already held for this activity, if there is one,
        // so this is the screen's own view model.
        scenario.onActivity { vm = ViewModelProvider(it)[PaymentsDashboardScreenViewModel::class.java] }
        // The loads answer on IO threads and resume on the main looper: run it until both have answered.
        val deadline = System.currentTimeMillis() + 10_000
        // The looper is idled at least once. The loop stops when categories are OK and the second
        // load is no longer Loading, or at the deadline; after a timeout, the assertions below
        // report the state reached.
        do shadowOf(Looper.getMainLooper()).idle() while (
            (vm._uiState.value.categoriesState != UiState.OK || vm._uiState.value.melsaRixState == UiState.Loading) && System.currentTimeMillis() < deadline
        )
        val state = vm._uiState.value
        assertEquals(listOf("Utilities", "Mobile operators"), state.categories.map { it.title })
        assertTrue(!state.showCategoriesPlaceholders)
    }
}
