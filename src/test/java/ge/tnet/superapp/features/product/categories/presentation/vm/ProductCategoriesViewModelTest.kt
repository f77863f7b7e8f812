/*
 * Tests ProductCategoriesViewModel over ProductCategoriesRepository and its cache, with a Retrofit
 * service built on a client that carries only EnvironmentInterceptor. The view model first shows
 * placeholder categories and replaces them when the server answers. Tests observe state with first
 * under a ten-second timeout. The refresh test adds a category to the server's data between two
 * loads, which proves that a refresh fetches again instead of reusing the cache.
 */
package ge.tnet.superapp.features.product.categories.presentation.vm

import app.categories.actions.ProductCategoriesAction
import app.ui.action2.ActionDispatcher
import backend.Products
import backend.StubServer
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import product.categories.repository.ProductCategoriesCache
import product.categories.repository.ProductCategoriesRepository
import service.ProductCategoriesService

/** Browse categories: the categories tab's view model over the app's repository, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own Application joins with the start chain
class ProductCategoriesViewModelTest {

    private lateinit var server: StubServer
    private lateinit var service: ProductCategoriesService

    @Before
    fun setUp() {
        server = StubServer().start()
        // No TokenInterceptor is added, so the category requests go out without a token.
        val client = NetworkModule.okHttpClient(listOf(app.core.interceptors.EnvironmentInterceptor(preferences())))
        service = NetworkModule.apiClient(NetworkModule.retrofit(client, NetworkModule.moshi()), ProductCategoriesService::class.java).service
    }

    /**
     * createTempFile reserves a unique name and the file is deleted at once, leaving only the path
     * for the data store. No scope is passed, so the factory uses its default scope.
     */
    private fun preferences() = preferences.AppPreferencesImpl(
        app.datastore2.TNetDataStoreImpl(
            androidx.datastore.preferences.core.PreferenceDataStoreFactory.create(
                produceFile = { java.io.File.createTempFile("p", ".preferences_pb").also { it.delete() } })),
        appinfo.AppInfo("1.15.1"),
    )

    @After
    fun tearDown() = server.stop()

    /**
     * The default gives a private dispatcher. The refresh test passes its own so it can dispatch
     * Refresh to the same view model.
     */
    private fun viewModel(dispatcher: ActionDispatcher = ActionDispatcher()) = ProductCategoriesViewModel(
        dispatcher, ProductCategoriesRepository(service, ProductCategoriesCache()), AddressDispatchers())

    @Test
    fun loadsTheServersCategoriesOverThePlaceholders() = runBlocking {
        val vm = viewModel()
        // Read right after construction, before any answer: the initial state holds 20 placeholder
        // categories.
        assertEquals(20, vm.state.value.categories.size) // placeholders until the answer

        val loaded = withTimeout(10_000) { vm.state.first { it.uiState == UiState.OK } }
        assertEquals("Categories", loaded.title)
        // The server's categories replace the placeholders completely, in server order.
        assertEquals(listOf("electronics", "food"), loaded.categories.map { it.id })
    }

    @Test
    fun aRefreshShowsRefreshingAndFetchesAgain() = runBlocking {
        val dispatcher = ActionDispatcher()
        val vm = viewModel(dispatcher)
        withTimeout(10_000) { vm.state.first { it.uiState == UiState.OK } }

        // Added after the first load, so only a new request can return "cars".
        server.products.categories += Products.Category("cars", "Cars")
        dispatcher.dispatch(ProductCategoriesAction.Refresh)
        // Checked straight after dispatch without waiting, so the Refreshing state must be set
        // synchronously when Refresh is handled.
        assertEquals(UiState.Refreshing, vm.state.value.uiState)
        val refreshed = withTimeout(10_000) { vm.state.first { it.uiState == UiState.OK } }
        assertEquals(listOf("electronics", "food", "cars"), refreshed.categories.map { it.id })
    }
}
