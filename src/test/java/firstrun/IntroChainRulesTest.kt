/*
 * Tests the rules behind the app's start chain without a UI. appStatus maps a config Result to an
 * AppStatus, and IntroChainManager picks a route for each DestinationType.
 * IntroScreenActions.pagesFor picks the intro's language, and ConfigRepositoryImpl talks to a
 * StubServer. The chain tests plug in a ConfigRepository that returns a fixed Result, so each
 * decision follows only from that config and the two preference flags set just before. The
 * repository tests change the server's config between fetches and read the resulting update flags
 * and status.
 */
package firstrun

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.InjectableApplication
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import backend.StubServer
import common.AppStatus
import common.appStatus
import config.ConfigApi
import config.ConfigRepository
import config.ConfigRepositoryImpl
import destination.DestinationType
import dispatchers.AddressDispatchers
import ge.tnet.superapp.features.maintenance.common.models.ConfigStatusStateModel
import ge.tnet.superapp.features.maintenance.common.models.appUpdate.AppUpdateStateModel
import ge.tnet.superapp.features.maintenance.common.models.intro.IntroFeaturesItemModel
import ge.tnet.superapp.features.maintenance.common.models.maintenance.MaintenanceStateModel
import ge.tnet.superapp.features.onboarding.intro.setup.di.IntroChainManager
import ge.tnet.superapp.features.onboarding.into.codegen.IntroScreenActions
import kotlinx.coroutines.runBlocking
import navigation.DeviceBiometricSetupScreen
import navigation.routeBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The intro chain's rules: the app status, which step follows which, the intro's language, the server's versions. */
@RunWith(RobolectricTestRunner::class)
class IntroChainRulesTest {

    /**
     * A getter, so each use reads the component from the current test's application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<InjectableApplication>().generatedComponent() as AppComponent

    /**
     * All flags are off by default; intro = true adds one English feature list, otherwise the
     * intro map is empty.
     */
    private fun config(maintenance: Boolean = false, offered: Boolean = false, forced: Boolean = false, intro: Boolean = false) =
        ConfigStatusStateModel(
            MaintenanceStateModel(maintenance, "", "Down", "Back soon"),
            AppUpdateStateModel("Update", offered, forced, "", "ge.tnet.superapp", emptyList()),
            if (intro) mapOf("en" to listOf(IntroFeaturesItemModel("en", "Bills", ""))) else emptyMap(),
        )

    /**
     * The stub ignores withUI and returns the same result on every fetch.
     */
    private fun chain(result: Result<ConfigStatusStateModel>) = IntroChainManager(app.appPreferences.get(), object : ConfigRepository {
        override suspend fun fetchConfig(withUI: Boolean) = result
    }, AddressDispatchers())

    @Test
    fun maintenanceComesFirstAndOnlyAForcedUpdateBlocks() {
        // Maintenance wins even when an update is also forced; without it a forced update gives
        // UPDATE. An update only offered gives AVAILABLE, which does not block, and a failed fetch
        // gives UNKNOWN.
        assertEquals(AppStatus.MAINTENANCE, Result.success(config(maintenance = true, offered = true, forced = true)).appStatus())
        assertEquals(AppStatus.UPDATE, Result.success(config(offered = true, forced = true)).appStatus())
        assertEquals(AppStatus.AVAILABLE, Result.success(config(offered = true)).appStatus())
        assertEquals(AppStatus.UNKNOWN, Result.failure<ConfigStatusStateModel>(IllegalStateException()).appStatus())
    }

    @Test
    fun eachStepIsFollowedOnlyByTheStepsRankedAfterIt() {
        // Both flags must be set before the chain is asked, because the expected routes below
        // depend on them.
        app.appPreferences.get().setIntroSetUpRequired(true)
        app.appPreferences.get().setFirstRun(true)
        val chain = chain(Result.success(config(offered = true, forced = true, intro = true)))
        val biometrics = DeviceBiometricSetupScreen.routeBuilder(DeviceBiometricSetupScreen.defaultBiometricType)

        // A separate chain whose config is under maintenance sends START straight to the
        // maintenance screen.
        assertEquals("MaintenanceScreen?", chain(Result.success(config(maintenance = true))).getDestination(DestinationType.START))
        // Each DestinationType is asked in declaration order. Starting from a later entry skips
        // every step ranked before it: the fourth entry yields the forced update even though intro
        // set-up is still required, and the last yields Home.
        assertEquals(
            listOf("IntroSetUpScreen?", "IntroSetUpScreen?", "IntroScreen?", "ForceUpdateScreen?", biometrics, "Home"),
            DestinationType.entries.map { chain.getDestination(it) },
        )
    }

    @Test
    fun aConfigThatCannotBeFetchedLetsAStartedDevicePastMaintenanceUpdateAndIntro() {
        // With both flags cleared, the failed fetch (status UNKNOWN) must not block, so START
        // resolves to Home.
        app.appPreferences.get().setIntroSetUpRequired(false)
        app.appPreferences.get().setFirstRun(false)

        assertEquals("Home", chain(Result.failure(IllegalStateException("offline"))).getDestination(DestinationType.START))
    }

    @Test
    fun theIntroIsShownInTheAppsLanguageOrElseInTheServersFirst() {
        val ka = IntroFeaturesItemModel("ka", "გადასახადები", "")
        val en = IntroFeaturesItemModel("en", "Bills", "")
        val features = mapOf("en" to listOf(en), "ka" to listOf(ka))

        // "ka-ge" matches the "ka" list by its language part. "de" has no match, so the first key
        // in map order, "en", is used. An empty map gives no pages.
        assertEquals(listOf(ka), IntroScreenActions.pagesFor(features, "ka-ge"))
        assertEquals(listOf(en), IntroScreenActions.pagesFor(features, "de"))
        assertEquals(emptyList<IntroFeaturesItemModel>(), IntroScreenActions.pagesFor(emptyMap(), "ka-ge"))
    }

    @Test
    fun theServerOffersAnUpdateBelowItsLatestVersionAndForcesOneBelowItsMinimum() {
        val server = StubServer().start()
        try {
            // The dispatcher has no interceptors here; only the returned Result is checked.
            val repository = ConfigRepositoryImpl(app.api(ConfigApi::class.java).service, ActionDispatcher())
            // A latest version above the running one offers an update without forcing it: enable
            // is true and force is false, giving AVAILABLE.
            server.config.latestVersion = "99.0"
            val offered = runBlocking { repository.fetchConfig(withUI = false) }
            assertEquals(true to false, offered.getOrThrow().appUpdate.let { it.enable to it.force })
            assertEquals(AppStatus.AVAILABLE, offered.appStatus())

            // The same repository fetches again after the minimum is raised too, and the update
            // becomes forced.
            server.config.minimumVersion = "99.0"
            assertEquals(AppStatus.UPDATE, runBlocking { repository.fetchConfig(withUI = false) }.appStatus())
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave it running.
            server.stop()
        }
    }

    @Test
    fun aFetchThatFailsWithUiOpensTheNoInternetDialog() {
        val server = StubServer().start()
        // The server is stopped right after starting, so every fetch below fails.
        server.stop()
        val bus = ActionDispatcher()
        val navigations = mutableListOf<String>()
        // Records each NavigateAction's destination and passes every action on unchanged.
        bus.addInterceptor(object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "IntroChainRulesTest"
            override fun onAction(action: Action): Action? {
                if (action is NavigateAction) navigations += action.destination
                return action
            }
        })
        val repository = ConfigRepositoryImpl(app.api(ConfigApi::class.java).service, bus)

        // A failing fetch without UI navigates nowhere; with UI it opens the no-internet dialog
        // exactly once.
        assertTrue(runBlocking { repository.fetchConfig(withUI = false) }.isFailure)
        assertEquals(emptyList<String>(), navigations)
        assertTrue(runBlocking { repository.fetchConfig(withUI = true) }.isFailure)
        assertEquals(listOf("InternetConnectionDialogScreen"), navigations)
    }
}
