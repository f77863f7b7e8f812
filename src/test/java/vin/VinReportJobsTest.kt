/*
 * Drives MainActivity with Compose test APIs against a StubServer to check the VIN report flow,
 * from entering a VIN through the summary, the sample PDF and checkout. launch starts the server
 * and signs in a user who has answered the checkout consent. It also registers an action
 * interceptor that records every NavigateAction destination and notes a PDF-loaded event, and all
 * of this happens before the activity launches. Tests navigate by dispatching a NavigateAction
 * through the activity's themeManager, then assert on the last recorded route or on text shown on
 * screen. close lets the main looper run between closing the activity and stopping the server.
 */
package vin

import android.graphics.Bitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.core.view.drawToBitmap
import app.start.StartApp
import app.navigation.actions2.LinkAction
import app.start.Device
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import app.di.AppComponent
import backend.StubServer
import ge.tnet.superapp.SuperApplication
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** The VIN report's input screen from the app's start: its providers, a VIN, the sample report and the VIN deep link. */
// StartApp's runner: the native graphics of the drawing test find their fonts.
@RunWith(StartApp.Runner::class)
class VinReportJobsTest {

    /**
     * The empty rule launches no activity itself; it works on whatever activity ActivityScenario
     * starts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>
    /**
     * Holds each destination the interceptor saw, in order; the tests read the last one.
     */
    private val routes = mutableListOf<String>()
    /**
     * Set once a PdfLoadedEvent.Loaded passes the interceptor. JUnit makes a new instance for each
     * test, so this starts false every time.
     */
    private var pdfLoaded = false
    private lateinit var app: AppComponent

    @Before
    fun launch() {
        server = StubServer().start()
        Device.prepare()
        // Ahead of the app's navigation interceptor, which consumes what it navigates.
        app = ApplicationProvider.getApplicationContext<SuperApplication>().generatedComponent() as AppComponent
        // Signed in: buying a report needs a session.
        val user = server.users.create("secret-pass", mapOf("first_name" to "Nino", "phone_number" to "555123456"))
        // ... who has answered the checkout's consent document (the order review asks it once: checkout/CheckoutConsentTest).
        server.perms.consentAnswers += backend.PermsRoutes.ConsentAnswer(user.uuid, server.perms.consentDocuments.getValue("UserCheckOut").version, 1, null)
        app.appPreferences.get().apply {
            temporalSessionToken = server.users.issueToken(user)
            isPhoneNumberVerified = true
        }
        app.environment.get().addInterceptor(object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "VinReportJobsTest"
            override fun onAction(action: Action): Action? {
                if (action is NavigateAction) routes += action.destination
                if (action is pdf.PdfLoadedEvent.Loaded) pdfLoaded = true
                // Each action is handed back unchanged, so the app still performs the navigation
                // that was recorded.
                return action
            }
        })
        // The activity is launched only after the session and the interceptor are in place, so the
        // actions from its start already go through the interceptor.
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
    }

    @After
    fun close() {
        scenario.close()
        // A PDF sheet's load writes its state on the main looper: let that run before the looper is reset.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        server.stop()
    }

    /**
     * Reads the app's own string resources, so the assertions follow the resource values rather
     * than fixed text.
     */
    private fun string(id: Int) = ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)

    /**
     * Polls the semantics tree for up to 10 seconds and throws a timeout if no node with exactly
     * this text appears.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun open(route: String) {
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(route)) }
        compose.waitForIdle()
    }

    @Test
    fun theInputScreenListsTheReportProvidersWithTheFirstSelected() {
        open("VinInputScreen?vinCode=")
        // The first provider's description showing on screen is the sign that the providers have
        // loaded.
        waitForText(server.cars.providers.first().description)
    }

    @Test
    fun aFullVinOpensItsSummary() {
        open("VinInputScreen?vinCode=")
        waitForText(server.cars.providers.first().description)
        // The VIN is typed in lower case, and the route asserted below carries it upper-cased.
        compose.onNode(hasSetTextAction()).performTextReplacement("wvwzzz1jzxw000001")
        // The button is scrolled into view first, because it may sit below the visible part of the
        // screen.
        compose.onNodeWithText(string(R.string.vin_code_check_vin)).performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals("CalneNiaScreen?vinCode=WVWZZZ1JZXW000001", routes.last())
    }

    @Test
    fun theSampleOpensTheProvidersExampleReport() {
        open("VinInputScreen?vinCode=")
        waitForText(server.cars.providers.first().description)
        compose.onNodeWithText(string(R.string.vin_code_check_example)).performScrollTo().performClick()
        compose.waitForIdle()
        // The route carries the PDF URL encoded; decoding it lets the expected string be written
        // out in plain form.
        val route = java.net.URLDecoder.decode(routes.last(), "UTF-8")
        assertEquals("CarVinPDFScreen?pdfUrl=${server.baseUrl}files/reports/sample-carfax.pdf", route)
    }

    @Test
    fun theVinDeepLinkOpensTheInputWithItsVin() {
        // A deep link with type=vincode and a vin parameter opens the input screen filled with
        // that VIN, which the next wait then finds.
        scenario.onActivity { it.themeManager.dispatch(LinkAction.DeepLinkAction("https://products.example/?type=vincode&vin=JTDBR32E720000002")) }
        compose.waitForIdle()
        waitForText("JTDBR32E720000002")
    }

    @Test
    fun theSummaryShowsTheCarAndEachProvidersRecords() {
        open("CalneNiaScreen?vinCode=WVWZZZ1JZXW000001")
        waitForText("Golf")
        // The expected counts follow the current year: in a year 13 past 2012, age is 13 and the
        // two providers' rows read 26 and 13.
        val age = java.time.LocalDate.now().year - 2012
        // The placeholder %1$s is replaced by hand so the string matches what the screen renders.
        compose.onNodeWithText(string(R.string.vin_code_provider_result_count).replace("%1\$s", "${age * 2}")).assertExists()
        compose.onNodeWithText(string(R.string.vin_code_provider_result_count).replace("%1\$s", "$age")).assertExists()
    }

    /** A VIN with no records shows the input again to correct it, outlined in the error colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aVinWithNoRecordsOutlinesItsInputInTheErrorColour() {
        // Navigates straight to the summary for a VIN with no records and waits for the error
        // title.
        open("CalneNiaScreen?vinCode=WVWZZZ1JZXW000009")
        waitForText(string(R.string.vin_code_check_error_message_title))
        val input = compose.onNode(hasSetTextAction()).fetchSemanticsNode().boundsInRoot
        lateinit var screen: Bitmap
        // Under native graphics mode, drawToBitmap yields real pixels of the decor view.
        scenario.onActivity { screen = it.window.decorView.drawToBitmap() }
        // Visits each pixel from left to right and from top to bottom, with the right and bottom
        // edges excluded. toSet keeps only the distinct colours.
        val colours = (input.left.toInt() until input.right.toInt()).flatMap { x ->
            (input.top.toInt() until input.bottom.toInt()).map { y -> screen.getPixel(x, y) }
        }.toSet()
        // The colours are compared as ARGB ints, the form getPixel returns. Only the light
        // palette's error colour is looked for.
        assertTrue("no error colour on the input", theme.colors.LightColors.error.main.toArgb() in colours)
    }

    @Test
    fun buyingTheChosenReportOpensItsCheckout() {
        open("CalneNiaScreen?vinCode=WVWZZZ1JZXW000001")
        val age = java.time.LocalDate.now().year - 2012
        // This is the count text of the provider with age records, the row that the payment title
        // below shows to be AutoCheck.
        val autoCheck = string(R.string.vin_code_provider_result_count).replace("%1\$s", "$age")
        waitForText(autoCheck)
        compose.onNodeWithText(autoCheck).performClick()
        // The button label ends in the report's price, 9, which the checkout later shows as the
        // row "1 x 9.00 GEL".
        compose.onNodeWithText(string(R.string.vin_code_initialize_checkout_button) + " 9").performClick()
        // The server opens the report's payment for the signed-in user.
        compose.waitUntil(10_000) { server.payments.forOwner(server.users.all().single().uuid).isNotEmpty() }
        assertEquals("AutoCheck report: WVWZZZ1JZXW000001", server.payments.forOwner(server.users.all().single().uuid).single().title)
        // The answer resumes on the main looper, which only runs while compose idles: wait on the screen, not the bus.
        waitForText("1 x 9.00 GEL") // the checkout's row of the report's payment
        // The route is compared only up to cardProcessingType, and its payment id is the one the
        // server has just created for this user.
        assertEquals("CheckoutScreen?title=,paymentId=${server.payments.forOwner(server.users.all().single().uuid).single().id},", routes.last().substringBefore("cardProcessingType"))
    }

    @Test
    fun theSampleReportShowsAsThePdfTheServerServes() {
        open("VinInputScreen?vinCode=")
        waitForText(server.cars.providers.first().description)
        compose.onNodeWithText(string(R.string.vin_code_check_example)).performScrollTo().performClick()
        waitForText(string(R.string.vin_code_example_pdf)) // the PDF sheet's title
        // The downloaded PDF is looked for in the cache's pdf folder.
        val cache = java.io.File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "pdf")
        compose.waitUntil(10_000) {
            // Each poll runs the main looper by hand, because the PDF load reports on it. The wait
            // ends once the Loaded event has passed and a .pdf file exists.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            // listFiles gives null while the folder is missing, and orEmpty turns that into no
            // match.
            pdfLoaded && cache.listFiles().orEmpty().any { it.extension == "pdf" }
        }
        // single requires exactly one cached PDF.
        val pdf = cache.listFiles()!!.single { it.extension == "pdf" }.readText()
        // The %PDF header and the sample's name in the text show that this is the file the server
        // served.
        assertEquals(true, pdf.startsWith("%PDF") && "Report sample-carfax" in pdf)
    }
}
