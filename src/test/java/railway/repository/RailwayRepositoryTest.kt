/*
 * Runs the railway repository against a stub server through the same network stack the app uses.
 * setUp starts the server, creates a verified user and stores that user's token in preferences on
 * a temporary file. It then builds a client with the environment and token interceptors, a
 * Retrofit railway API, and the repository on top, so each call goes through the client and JSON
 * parsing. Each test checks successful Results and also how a server rejection comes back as a
 * failed Result carrying a railway error type. tearDown stops the server and cancels the store's
 * scope.
 */
package railway.repository

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.core.interceptors.EnvironmentInterceptor
import app.core.interceptors.TokenInterceptor
import app.datastore2.TNetDataStoreImpl
import app.network.HeadersProvider
import app.railway.RailwayHolder
import app.railway.api.RailwayApi
import appinfo.AppInfo
import auth.token.TokenHolderImpl
import backend.StubServer
import core.error.ErrorListener
import errors.RailwayError
import errors.RailwayErrorFactory
import errors.RailwayException
import ge.tnet.superapp.features.railway.common.model.passengerDetails.CreateTemplateStateModel
import ge.tnet.superapp.features.railway.common.model.ticketType.initializeOrder.PlaceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.AppPreferencesImpl
import java.time.LocalDate

/** Railway tickets through the app's repository and network set-up, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own Application joins with the start chain
class RailwayRepositoryTest {

    /**
     * Gives the preferences DataStore a fresh file for each test, so a token or flag stored by one
     * test never reaches the next.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Owns the DataStore's coroutines. SupervisorJob keeps one failed child from cancelling the
     * store, and tearDown cancels the scope so nothing outlives the test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var server: StubServer
    private lateinit var repository: RailwayRepository
    /**
     * ISO date text for the day after the run, used as the travel, calendar and subscription day
     * in every test.
     */
    private val tomorrow = LocalDate.now().plusDays(1).toString()

    @Before
    fun setUp() {
        // The server must be running before users can be created on it or tokens issued.
        server = StubServer().start()
        val user = server.users.create("secret", mapOf("phone" to "555000111"))
        val store = PreferenceDataStoreFactory.create(scope = scope, produceFile = { folder.newFile("p.preferences_pb") })
        val preferences = AppPreferencesImpl(TNetDataStoreImpl(store), AppInfo("1.15.1"))
        // Both interceptors read from these preferences, so the flag and the server-issued token
        // must be written before any request is made.
        preferences.isPhoneNumberVerified = true
        preferences.temporalSessionToken = server.users.issueToken(user)
        val moshi = NetworkModule.moshi()
        // The client carries the app's own interceptors in this order, so requests are shaped as
        // the app shapes them.
        val client = NetworkModule.okHttpClient(listOf(EnvironmentInterceptor(preferences), TokenInterceptor(TokenHolderImpl(preferences))))
        val api = NetworkModule.apiClient(NetworkModule.retrofit(client, moshi), RailwayApi::class.java).service
        // Ignores every reported error, so a failure shows only through the Result each repository
        // call returns.
        val errors = object : ErrorListener { override fun onError(throwable: Throwable) = Unit }
        // The error factory shares the same Moshi instance, so error bodies from the server are
        // parsed into the railway error types the tests check.
        repository = RailwayRepositoryImpl(RailwayHolder(api, HeadersProvider { null }), RailwayErrorFactory(moshi), errors, moshi)
    }

    @After
    fun tearDown() {
        server.stop()
        scope.cancel()
    }

    @Test
    fun searchesTrainsBetweenStations() = runBlocking {
        // Stations offered from station 56014. The next assertion shows that the station asked
        // about is not in its own list.
        val stations = repository.fetchStations(56014).getOrThrow()
        assertTrue(stations.allStations.none { it.number == 56014 }) // the chosen station is left out

        // Searches from 56014 to 57151 for tomorrow. The other positional arguments are fixed
        // here, and the price check relies on them asking for two passengers.
        val found = repository.getSelvoDor(null, 56014, 57151, tomorrow, null, null, null, 0, 2, 2, 0).getOrThrow()
        val trains = found.filter.departure.schedules
        // The stub answers with exactly these two trains in this order.
        assertEquals(listOf("808", "812"), trains.map { it.trainIdentifier })
        assertEquals(70, trains[0].ticketsInfo[0].price) // two adults, second class at 35
        // Besides the schedules, the departure filter carries seven days.
        assertEquals(7, found.filter.departure.days.size)

        // Origin equal to destination makes the call fail instead of returning no trains, and the
        // failure is mapped to the general railway error.
        val error = repository.getSelvoDor(null, 56014, 56014, tomorrow, null, null, null, 0, 1, 1, 0).exceptionOrNull()
        assertTrue(error is RailwayError.General)
    }

    @Test
    fun subscribesToASoldOutDayAndUnsubscribes() = runBlocking {
        // The calendar for this route lists thirty departure days.
        val calendar = repository.fetchCalendar(56014, 57151).getOrThrow()
        assertEquals(30, calendar.departure.size)

        val subscribed = repository.subscribe(tomorrow, 56014, 57151, "555000111").getOrThrow()
        val listed = repository.fetchSubscriptions(tomorrow, 56014, 57151).getOrThrow().subscriptions
        // Exactly one subscription, the one just made, is listed for that day and route.
        assertEquals(listOf(subscribed.id), listed.map { it.id })
        // The calendar entry for tomorrow now carries the same subscription id, so both views
        // agree.
        val day = repository.fetchCalendar(56014, 57151).getOrThrow().departure.first { it.date == tomorrow }
        assertEquals(subscribed.id, day.subscriptionId)

        repository.unsubscribe(subscribed.id).getOrThrow()
        // After unsubscribing, the same day and route list nothing.
        assertTrue(repository.fetchSubscriptions(tomorrow, 56014, 57151).getOrThrow().subscriptions.isEmpty())

        // A two-digit phone is rejected. The server's message reaches the caller unchanged inside
        // a Subscribe error.
        val badPhone = repository.subscribe(tomorrow, 56014, 57151, "12").exceptionOrNull()
        assertTrue(badPhone is RailwayError.Subscribe)
        assertEquals("The phone number must be 9 digits.", badPhone!!.message)
    }

    @Test
    fun ordersTicketsAndEntersPassengers() = runBlocking {
        // Second-class place on train 808 between the two test stations for tomorrow, used to
        // start an order.
        val place = PlaceModel(2, 0, 1, "Second class", 1, 808, "t-808", tomorrow, tomorrow, 56014, 57151)
        val order = repository.initializeOrder(false, false, false, place, null).getOrThrow()
        // The order only returns a payment id. The charged amount is read from the stub server's
        // payment record: 70, that is two passengers at 35.
        val payment = server.payments[order.data.paymentId]!!
        assertEquals(70.0, payment.amount, 0.001)
        // The passenger form for this payment expects two passengers, matching the order.
        assertEquals(2, repository.fetchPassengerDetails(payment.id).getOrThrow().passengersAmount)

        val ana = CreateTemplateStateModel("Ana", "Beridze", "01001012345", "555000111", true, false)
        // The second entry has a two-digit personal number. The failure is a validation exception
        // whose messages point at index 1 and the personal_number field, not at the whole request.
        val bad = repository.createPassengerTemplate(payment.id, listOf(ana, ana.copy(personalNumber = "12"))).exceptionOrNull()
        val fieldErrors = (bad as RailwayException.PassengerValidationException).errorMessages
        assertEquals(listOf(1 to "personal_number"), fieldErrors.map { it.index to it.field })

        // Both entries are valid now. The second is sent with saveAsTemplate off, and the next
        // check shows only one template is kept.
        repository.createPassengerTemplate(payment.id, listOf(ana, ana.copy(personalNumber = "01001054321", saveAsTemplate = false))).getOrThrow()
        val templates = repository.fetchPassengerDetails(payment.id).getOrThrow().templates
        assertEquals(listOf("Ana"), templates.map { it.firstName })

        // Fetching the status with the template's id leaves the payment with no templates, as the
        // next line checks.
        repository.fetchStatus(templates[0].id).getOrThrow()
        assertTrue(repository.fetchPassengerDetails(payment.id).getOrThrow().templates.isEmpty())
    }

    @Test
    fun showsTrainInfo() = runBlocking {
        // Train id t-808 yields two info sections, while an unknown id yields a failed Result.
        val sections = repository.fetchTrainInfoSections("t-808").getOrThrow()
        assertEquals(2, sections.size)
        assertNotNull(repository.fetchTrainInfoSections("999").exceptionOrNull())
    }
}
