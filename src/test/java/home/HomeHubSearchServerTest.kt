/*
 * Tests the dashboard, hub and search view models directly, without UI, with the app's network
 * stack pointed at StubServer. One ActionDispatcher, bus, is shared with every view model. An
 * interceptor added in setUp records NavigateAction, LinkAction and ScrollToTopAction into sent in
 * dispatch order, so tests check them by index. Flow states are awaited with await, which blocks
 * on first under a ten-second timeout. The hub's viewModelScope work instead needs awaitMain,
 * which idles Robolectric's main looper between checks.
 */
package home

import addresses.search.SearchAction
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.core.interceptors.EnvironmentInterceptor
import app.core.interceptors.TokenInterceptor
import app.datastore2.TNetDataStoreImpl
import app.error.ErrorMapper
import app.hub.cache.HubSectionsCache
import app.home.api.DashboardApi
import app.navigation.actions2.ActionScreenReselected
import app.navigation.actions2.DestinationChangedAction
import app.navigation.actions2.LinkAction
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import app.userprefs.UserPreferencesImpl
import appinfo.AppInfo
import auth.token.TokenHolderImpl
import backend.Products
import backend.StubServer
import dashboard.DashboardSectionsRepositoryImpl
import dashboard.action.DashboardSectionAction
import dashboard.action.ScrollToTopAction
import app.dashboard.filter.DashboardRepositoryHolder
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.api.models.dashboard.BannerDashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.MenuDashboardSectionStateModel
import ge.tnet.superapp.features.home.presentation.vm.DashboardScreenViewModel
import ge.tnet.superapp.features.hub.presentation.vm.HubDashboardScreenViewModel
import ge.tnet.superapp.features.search.vm.SearchComponentViewModel
import hub.api.HubApi
import hub.data.HubRepositoryImpl
import hub.events.HubEvent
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.AppPreferencesImpl
import search.api.SearchApi
import search.data.SearchFetcher
import search.state.SearchProcessState
import strings.StringProvider

/** Home feed, hub and search: the view models over the app's network set-up, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own Application joins with the start chain
class HomeHubSearchServerTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Owns both preference stores. It is cancelled in tearDown after the server stops.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var server: StubServer
    private lateinit var retrofit: retrofit2.Retrofit
    private lateinit var preferences: AppPreferencesImpl
    private val moshi = NetworkModule.moshi()
    /**
     * Shared by every view model and by the tests' own dispatches, so actions sent by one reach
     * the others.
     */
    private val bus = ActionDispatcher()

    /** Actions the view models send on (navigation, links, scrolling). */
    private val sent = mutableListOf<Action>()

    @Before
    fun setUp() {
        server = StubServer().start()
        val store = PreferenceDataStoreFactory.create(scope = scope, produceFile = { folder.newFile("p.preferences_pb") })
        preferences = AppPreferencesImpl(TNetDataStoreImpl(store), AppInfo("1.15.1"))
        val client = NetworkModule.okHttpClient(listOf(EnvironmentInterceptor(preferences), TokenInterceptor(TokenHolderImpl(preferences))))
        retrofit = NetworkModule.retrofit(client, moshi)
        bus.addInterceptor(object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "test"
            override fun onAction(action: Action): Action? {
                // Other action types are not recorded. Every action is returned unchanged, so the
                // view models still receive it.
                if (action is NavigateAction || action is LinkAction || action is ScrollToTopAction) sent += action
                return action
            }
        })
    }

    @After
    fun tearDown() {
        // runCatching tolerates a server that failedFeedShowsTheError has already stopped.
        runCatching { server.stop() } // one test stops it early
        scope.cancel()
    }

    private fun dashboard(): DashboardScreenViewModel {
        val repository = DashboardSectionsRepositoryImpl(retrofit.create(DashboardApi::class.java))
        val dispatchers = AddressDispatchers()
        // The view model and DashboardRepositoryHolder share one repository and one set of
        // dispatchers.
        return DashboardScreenViewModel(bus, repository, dispatchers, DashboardRepositoryHolder(repository, dispatchers), TokenHolderImpl(preferences))
    }

    private fun <T> await(flow: kotlinx.coroutines.flow.Flow<T>, until: (T) -> Boolean): T =
        runBlocking { withTimeout(10_000) { flow.first(until) } }

    /** Runs the main looper (where viewModelScope works) until [until] holds. */
    private fun <T> awaitMain(until: () -> T?): T {
        // 10_000_000_000 ns is a 10 s deadline.
        val deadline = System.nanoTime() + 10_000_000_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns the first non-null result. Once the deadline passes, check throws
            // IllegalStateException with "timed out".
            until()?.let { return it }
            check(System.nanoTime() < deadline) { "timed out" }
            Thread.onSpinWait()
        }
    }

    @Test
    fun homeFeedShowsSectionsMenusBannersAndProducts() {
        val vm = dashboard()
        // The wait requires both OK and not-mocked, so the placeholder data is skipped and the
        // test waits for the server's answer.
        val state = await(vm.state) { !it.isMockedDataDisplayed && it.state == UiState.OK }

        val menu = state.sections.filterIsInstance<MenuDashboardSectionStateModel>().single()
        assertEquals(listOf("Railway", "Groups", "Public services"), menu.menuItems.map { it.title })
        val banners = state.sections.filterIsInstance<BannerDashboardSectionStateModel>().single()
        assertEquals(listOf("b1", "b2"), banners.banners.map { it.id })
        // The feed holds exactly one product section, "tech", with Electronics preselected.
        val tech = state.sections.filterIsInstance<DashboardSectionStateModel>().single()
        assertEquals(listOf("Phone X", "Phone Lite"), tech.products.map { it.title })
        assertEquals("Electronics", tech.selectedFilter)
    }

    @Test
    fun filteringASectionLoadsItsProductsForTheFilter() {
        server.products.add(Products.Product("9", "Tea", 3.0, "food", "tech"))
        val vm = dashboard()
        val tech = await(vm.state) { it.state == UiState.OK && !it.isMockedDataDisplayed }
            .sections.filterIsInstance<DashboardSectionStateModel>().single()

        // The filter is picked by id "food", but the wait below matches the selected filter by its
        // display name "Food".
        bus.dispatch(DashboardSectionAction.ProductFilterAction(tech, tech.additionalInfo.filters.first { it.id == "food" }))

        val filtered = await(vm.state) { s -> s.sections.filterIsInstance<DashboardSectionStateModel>().single().selectedFilter == "Food" }
        assertEquals(listOf("Tea"), filtered.sections.filterIsInstance<DashboardSectionStateModel>().single().products.map { it.title })
    }

    @Test
    fun tilesBannersAllInSectionAndHomeReselectNavigate() {
        val vm = dashboard()
        val state = await(vm.state) { it.state == UiState.OK && !it.isMockedDataDisplayed }
        val menu = state.sections.filterIsInstance<MenuDashboardSectionStateModel>().single().menuItems
        val tech = state.sections.filterIsInstance<DashboardSectionStateModel>().single()

        bus.dispatch(DashboardSectionAction.PaymentMethodAction(menu.first { it.id == "railway" }))
        bus.dispatch(DashboardSectionAction.PaymentMethodAction(menu.first { it.id == "groups" }))
        bus.dispatch(DashboardSectionAction.AllInSectionAction(tech))
        bus.dispatch(ActionScreenReselected("Home"))

        // Four dispatches give four recorded actions in order: a deep link, two navigations and a
        // scroll to the top.
        assertEquals("https://products.example/?type=railway_search", (sent[0] as LinkAction.DeepLinkAction).link)
        assertEquals("MelsaRixScreen", (sent[1] as NavigateAction).destination)
        val products = (sent[2] as NavigateAction).destination
        assertTrue(products, products.startsWith("ProductsScreen?displayName=Tech,") && "sectionId=tech," in products)
        assertEquals(ScrollToTopAction.ScrollToTopDefault, sent[3])
        // Reselecting Home only scrolls and leaves the loaded sections in place.
        assertTrue(vm.state.value.sections.isNotEmpty())
    }

    @Test
    fun failedFeedShowsTheError() {
        // Stopping the server before the view model exists makes its first load fail, so the state
        // becomes an error with no sections.
        server.stop()
        val vm = dashboard()
        val state = await(vm.state) { it.state is UiState.Error }
        assertTrue(state.sections.isEmpty())
    }

    private fun hub(): HubDashboardScreenViewModel {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val api = app.events3.ApiClient(retrofit.create(HubApi::class.java))
        val repository = HubRepositoryImpl(api, ErrorMapper(moshi), HubSectionsCache(context, moshi, preferences))
        val tokens = TokenHolderImpl(preferences)
        // The user preferences use their own file, "u.preferences_pb", apart from the app
        // preferences file.
        return HubDashboardScreenViewModel(AddressDispatchers(), bus, repository, UserPreferencesImpl(TNetDataStoreImpl(
            PreferenceDataStoreFactory.create(scope = scope, produceFile = { folder.newFile("u.preferences_pb") })), tokens), StringProvider(context))
    }

    @Test
    fun hubShowsSectionsKeepsTheDraggedOrderAndOpensLinks() {
        val vm = hub()
        // Returns null until the state is OK, which keeps awaitMain looping.
        val ids = { vm.state.value.takeIf { it.uiState == UiState.OK }?.hubItems?.map { it.id } }
        assertEquals(listOf("profile", "activity", "services"), awaitMain(ids))

        // Moving index 0 to 2 turns profile, activity, services into activity, services, profile.
        // This order is visible at once, without idling the looper.
        vm.onAction(HubEvent.DragAndDropFinished(0, 2))
        assertEquals(listOf("activity", "services", "profile"), vm.state.value.hubItems.map { it.id })
        // The save to the server finishes later on the main looper.
        awaitMain { server.home.hubOrder["guest"] }
        assertEquals(listOf("activity", "services", "profile"), server.home.hubOrder["guest"])

        vm.onAction(HubEvent.Refresh)
        // After the refresh the dragged order must still hold, read only once the state is OK
        // again.
        assertEquals(listOf("activity", "services", "profile"), awaitMain { ids()?.takeIf { vm.state.value.uiState == UiState.OK } })

        // The services section has a single sub-item, and its link is sent as the deep link
        // checked below. The two clicks that follow become the recorded navigations in click
        // order.
        vm.onAction(HubEvent.HubSubSectionsNavigation(vm.state.value.hubItems.first { it.id == "services" }.items.single().link))
        vm.onAction(HubEvent.ProfileClicked)
        vm.onAction(HubEvent.MyActivitiesClicked)
        assertEquals("https://products.example/?type=railway_search", (sent[0] as LinkAction.DeepLinkAction).link)
        assertEquals(listOf("SettingsScreen", "PurchaseAndPaymentScreen?showBottomBar=false"),
            sent.drop(1).map { (it as NavigateAction).destination })
    }

    @Test
    fun hubRejectsAnUnknownSectionOrder() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val repository = HubRepositoryImpl(app.events3.ApiClient(retrofit.create(HubApi::class.java)), ErrorMapper(moshi),
            HubSectionsCache(context, moshi, preferences))
        // An order with an id the server does not know fails, and nothing is stored under any
        // user.
        assertTrue(repository.saveItems(listOf("profile", "nope")).isFailure)
        assertTrue(server.home.hubOrder.isEmpty())
    }

    @Test
    fun searchPagesThroughResultsAndStopsWhenLeft() {
        (1..25).forEach { server.products.add(Products.Product("s$it", "Phone case $it", 5.0, "electronics", "tech")) }
        val vm = SearchComponentViewModel(bus, SearchFetcher(retrofit.create(SearchApi::class.java)))

        // A one-letter query is kept in state but not searched, so the process stays Idle.
        bus.dispatch(SearchAction.ChangeSearchQuery("p", false)) // one letter is not searched
        assertEquals(SearchProcessState.Idle, await(vm.state) { it.searchQuery == "p" }.searchProcessState)

        bus.dispatch(SearchAction.ChangeSearchQuery("phone", false))
        // The first page holds 20 results. The total of 27 is the 25 added cases plus the server's
        // two existing phones.
        val first = await(vm.state) { it.searchProcessState == SearchProcessState.Data(canLoadMore = true, isLoadingMore = false) }
        assertEquals(20, first.foundItems.size)
        assertEquals(27, first.total)

        bus.dispatch(SearchAction.LoadMoreItems)
        val all = await(vm.state) { it.foundItems.size == 27 && it.searchProcessState is SearchProcessState.Data }
        assertFalse((all.searchProcessState as SearchProcessState.Data).canLoadMore)
        // The second page adds the remaining 7 after the first 20, and canLoadMore is then false.
        assertEquals(first.foundItems, all.foundItems.take(20)) // the next page comes after the first

        bus.dispatch(SearchAction.ChangeSearchQuery("zzz", false))
        assertEquals(SearchProcessState.Failed, await(vm.state) { it.searchProcessState == SearchProcessState.Failed }.searchProcessState)

        bus.dispatch(DestinationChangedAction("Home", "Home", null))
        // Navigating away clears focus, and later query changes are then ignored, so the query
        // stays "zzz".
        assertFalse(vm.state.value.isCurrentlyFocused)
        bus.dispatch(SearchAction.ChangeSearchQuery("tea", false))
        assertEquals("zzz", vm.state.value.searchQuery)
    }
}
