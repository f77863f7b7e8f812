/*
 * Launches MainActivity against a StubServer with a user already signed in, then tests the
 * public-service categories view model outside its screen. The view model is built through the
 * app's ViewModelComponent, with the categoryId passed in a SavedStateHandle. An interceptor
 * installed before launch records the destination of every NavigateAction in routes. After a
 * category is dispatched, the tests read the last recorded route.
 */
package publicservices

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.InjectableApplication
import app.di.ViewModelComponent
import app.start.Device
import app.start.waitFor
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import backend.StubServer
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.state.services.presentation.quadaRa.vm.QuadaRaScreenViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import publicservices.categories.actions.PublicServicesCategoryAction

/**
 * Browsing the public-service categories, whose screen waits for its shared UI pieces: the app
 * starts and the categories view model comes from the app's own view-model component.
 */
@RunWith(RobolectricTestRunner::class)
class PublicServicesViewModelTest {

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var app: AppComponent
    /**
     * Filled by the interceptor added in launch, and read with last() after each dispatch.
     */
    private val routes = mutableListOf<String>()

    @Before
    fun launch() {
        server = StubServer().start()
        Device.prepare()
        // The generated component is cast to AppComponent so the tests can reach its preferences,
        // environment and view-model providers.
        app = (ApplicationProvider.getApplicationContext<InjectableApplication>().generatedComponent()) as AppComponent
        val user = server.users.create("secret-pass", mapOf("first_name" to "Nino", "phone_number" to "555123456"))
        // The token and the verified phone are stored before the activity launches, so the app
        // finds them when it starts.
        app.appPreferences.get().apply {
            temporalSessionToken = server.users.issueToken(user)
            isPhoneNumberVerified = true
        }
        // Ahead of the app's navigation interceptor, which consumes what it navigates.
        app.environment.get().addInterceptor(object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "PublicServicesViewModelTest"
            // Returning the action unchanged lets it carry on to the other interceptors after
            // being recorded.
            override fun onAction(action: Action): Action? {
                if (action is NavigateAction) routes += action.destination
                return action
            }
        })
        // Launched last, after the session and the interceptor are in place.
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    @After
    fun close() {
        scenario.close()
        server.stop()
    }

    /**
     * getValue throws if no provider is registered under the view model's class name.
     */
    private fun viewModel(categoryId: String): QuadaRaScreenViewModel =
        ViewModelComponent(app, null, SavedStateHandle(mapOf("categoryId" to categoryId)), null)
            .viewModelProviders.getValue(QuadaRaScreenViewModel::class.java.name).get() as QuadaRaScreenViewModel

    @Test
    fun theTopCategoriesLoadAndACategoryOpensItsChildren() {
        // An empty categoryId loads the top categories, "Transport" then "Documents".
        val vm = viewModel("")
        waitFor { vm.uiState.value.uiState == UiState.OK }
        assertEquals(listOf("Transport", "Documents"), vm.uiState.value.categories.map { it.title })

        app.environment.get().dispatch(PublicServicesCategoryAction.SelectCategory(vm.uiState.value.categories.first()))
        // The route is asserted right after dispatch with no wait, so it is recorded while the
        // dispatch runs.
        assertEquals("QuadaRaScreen?categoryId=transport", routes.last())
    }

    @Test
    fun aServiceOpensItsReservationForm() {
        val vm = viewModel("transport")
        waitFor { vm.uiState.value.uiState == UiState.OK }
        val exam = vm.uiState.value.categories.first { it.title == "Driving licence exam" }
        app.environment.get().dispatch(PublicServicesCategoryAction.SelectCategory(exam))
        // A service, unlike a category, routes to its reservation form by serviceId.
        assertEquals("ReservationDetailsScreen?serviceId=svc-licence-exam", routes.last())
    }
}
