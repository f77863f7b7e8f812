/*
 * Runs MerchantsScreenViewModel under Robolectric against a StubServer that each test starts in
 * setUp. setUp also wires a preference store, an OkHttp client and a Retrofit-built
 * PaymentsRepositoryImpl. Each test builds a view model through viewModel, sends it a list or
 * search action, and waits up to ten seconds on uiState for the state it expects. tearDown stops
 * the server and then cancels the IO scope that owns the data store.
 */
package ge.tnet.superapp.features.payments.presentation.merchants.vm

import addresses.search.SearchAction
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import app.core.interceptors.EnvironmentInterceptor
import app.core.interceptors.TokenInterceptor
import app.datastore2.TNetDataStoreImpl
import app.list.actions.ListAction
import app.network.errors.ErrorMapper
import app.payment.repository.PaymentsRepositoryImpl
import app.payments.api.PaymentsApi
import app.ui.action2.ActionDispatcher
import appinfo.AppInfo
import auth.token.TokenHolderImpl
import backend.StubServer
import ge.tnet.superapp.core.navigation.models.payments.MerchantsModeType
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.AppPreferencesImpl
import search.state.SearchProcessState

/** The merchants screen's view model: browse a category's billers and search them, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own Application joins with the start chain
class MerchantsScreenViewModelTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Owns the DataStore's coroutines. SupervisorJob keeps one failed child from cancelling the
     * others until tearDown cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var server: StubServer
    private lateinit var repository: PaymentsRepositoryImpl

    @Before
    fun setUp() {
        server = StubServer().start()
        // Each test gets a new file in the rule's temporary folder, so preferences saved in one
        // test are not seen by the next.
        val store = PreferenceDataStoreFactory.create(scope = scope, produceFile = { folder.newFile("p.preferences_pb") })
        val preferences = AppPreferencesImpl(TNetDataStoreImpl(store), AppInfo("1.15.1"))
        val moshi = NetworkModule.moshi()
        // Every request passes EnvironmentInterceptor and then TokenInterceptor, and both read the
        // same preferences instance.
        val client = NetworkModule.okHttpClient(listOf(EnvironmentInterceptor(preferences), TokenInterceptor(TokenHolderImpl(preferences))))
        repository = PaymentsRepositoryImpl(NetworkModule.apiClient(NetworkModule.retrofit(client, moshi), PaymentsApi::class.java), ErrorMapper(moshi))
    }

    @After
    fun tearDown() {
        server.stop()
        scope.cancel()
    }

    /**
     * The view model reads "mode" and "merchantsCategoryId" from the handle. The search test
     * passes an empty category id.
     */
    private fun viewModel(categoryId: String) = MerchantsScreenViewModel(
        SavedStateHandle(mapOf("mode" to MerchantsModeType.VIEW, "merchantsCategoryId" to categoryId)), ActionDispatcher(), repository,
    )

    @Test
    fun browsesACategorysBillers(): Unit = runBlocking {
        val vm = viewModel("utilities")
        vm.onAction(ListAction.LoadItemsAction)
        // first suspends past any earlier states that have no items, and withTimeout fails the
        // test if the list has not arrived within 10 s.
        val state = withTimeout(10_000) { vm.uiState.first { it.paymentsItems.isNotEmpty() } }
        assertEquals(listOf("Energo", "Aqua Water", "City Net"), state.paymentsItems.map { it.title })
        assertEquals(UiState.OK, state.state)
    }

    @Test
    fun searchesBillersAndFindsNothingForAnUnknownName(): Unit = runBlocking {
        val vm = viewModel("")
        vm.onAction(SearchAction.ChangeSearchQuery("energo", false))
        // Waits for a Data state that holds results. The assertion then requires exactly one group
        // holding exactly one biller.
        val found = withTimeout(10_000) { vm.uiState.first { it.searchProcessState is SearchProcessState.Data && it.foundItems.isNotEmpty() } }
        assertEquals("Energo", found.foundItems.single().items.single().title)

        vm.onAction(SearchAction.ChangeSearchQuery("nothing-like-it", false))
        // A name that matches nothing must end in Failed rather than in an empty Data state. This
        // wait is the assertion, since it times out otherwise.
        withTimeout(10_000) { vm.uiState.first { it.searchProcessState == SearchProcessState.Failed } }
    }
}
