package payment

import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.start.Device
import backend.PaymentFlow
import backend.StubServer
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.SuperApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Payment templates through the app's templates repository (the one in AppComponent) and network. */
@RunWith(RobolectricTestRunner::class)
class PaymentTemplatesTest {

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var app: AppComponent

    @Before
    fun launch() {
        server = StubServer().start()
        Device.prepare()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        app = ApplicationProvider.getApplicationContext<SuperApplication>().generatedComponent() as AppComponent
        val user = server.users.create("secret", mapOf("phone" to "555000111"))
        server.paymentFlow.groups["g1"] = PaymentFlow.Group("g1", user.uuid, "Home bills", null, emptyList())
        app.appPreferences.get().isPhoneNumberVerified = true
        app.appPreferences.get().temporalSessionToken = server.users.issueToken(user)
    }

    @After
    fun close() {
        scenario.close()
        server.stop()
    }

    /** A bill payment's request after its subscriber-code step, as the payment screen leaves it. */
    private fun paidRequest(code: String): String = runBlocking {
        val payments = app.paymentsRepository.get()
        payments.getServiceInfo("energo-power").getOrThrow().id.also { payments.getNextStep(it, "code", "code", code).getOrThrow() }
    }

    @Test
    fun aTemplateIsSavedInAGroupWithItsDebtAndDeleted() = runBlocking {
        val templates = app.templatesRepository.get()
        // createTemplate(title, group id, request id), in the order CreateTemplateRequest takes them.
        val created = templates.createTemplate("Flat power", "g1", paidRequest("123456")).getOrThrow()
        assertEquals("123456", created.abonentCode)
        assertEquals("g1", created.group?.id)

        // getTemplatesList(page, page size, group id).
        val inGroup = templates.getTemplatesList(1, 10, "g1").getOrThrow()
        assertEquals(listOf("Flat power"), inGroup.map { it.title })
        assertEquals("42.50", inGroup.single().debt.debt)
        assertTrue(inGroup.single().debt.isDebt)
        assertEquals(listOf(created.id), server.paymentFlow.groups["g1"]?.templates)

        assertTrue(templates.deleteTemplate(created.id).getOrThrow().result)
        assertEquals(emptyList<String>(), templates.getTemplatesList(1, 10, "").getOrThrow().map { it.title })
        assertEquals(emptyList<String>(), server.paymentFlow.groups["g1"]?.templates)
    }

    @Test
    fun aTemplateNeedsATitleAndAKnownRequest() = runBlocking {
        val templates = app.templatesRepository.get()
        assertTrue(templates.createTemplate("", "", paidRequest("123456")).isFailure)
        assertTrue(templates.createTemplate("Water", "", "no-such-request").isFailure)
        assertEquals(emptyList<String>(), templates.getTemplatesList(1, 10, "").getOrThrow().map { it.title })
    }
}
