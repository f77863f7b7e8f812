/*
 * Exercises the templates repository from AppComponent against the stub server. Setup launches,
 * signs in and puts group g1, owned by the user and holding no templates, straight into the
 * server's payment-flow state. paidRequest runs the payments repository's service-info and
 * subscriber-code steps so a template can refer to a request the server knows. The first test
 * checks a created template's code and group, the group's listing with its debt, the server's
 * template ids for g1, and deletion from both; the second checks that a blank title or an unknown
 * request id is refused.
 */
package payment

import app.di.AppComponent
import backend.PaymentFlow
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

/** Payment templates through the app's templates repository (the one in AppComponent) and network. */
@RunWith(RobolectricTestRunner::class)
class PaymentTemplatesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val started = PaymentsApp(compose)
    /**
     * Both getters read from started on each access rather than once when the test object is
     * built.
     */
    private val server get() = started.server
    private val app get() = started.component

    @Before
    fun launch() {
        started.launch()
        val user = started.signIn()
        // Stored under its own id, so the server-side group's templates list can be checked after
        // create and delete.
        server.paymentFlow.groups["g1"] = PaymentFlow.Group("g1", user.uuid, "Home bills", null, emptyList())
    }

    @After
    fun close() = started.close()

    /** A bill payment's request after its subscriber-code step, as the payment screen leaves it. */
    private fun paidRequest(code: String): String = runBlocking {
        val payments = app.paymentsRepository.get()
        // also returns the service's id after the next-step call, so that id serves as the request
        // id; the step's result is dropped, and getOrThrow only makes a refused code fail the
        // helper.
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
        // Code 123456 owes 42.50 on the stub server, so isDebt is true.
        assertEquals("42.50", inGroup.single().debt.debt)
        assertTrue(inGroup.single().debt.isDebt)
        // Creating the template also appended its id to the server's group.
        assertEquals(listOf(created.id), server.paymentFlow.groups["g1"]?.templates)

        assertTrue(templates.deleteTemplate(created.id).getOrThrow().result)
        assertEquals(emptyList<String>(), templates.getTemplatesList(1, 10, "").getOrThrow().map { it.title })
        // Deletion removed the id from the group as well.
        assertEquals(emptyList<String>(), server.paymentFlow.groups["g1"]?.templates)
    }

    @Test
    fun aTemplateNeedsATitleAndAKnownRequest() = runBlocking {
        val templates = app.templatesRepository.get()
        // A blank title fails even with a request the server knows.
        assertTrue(templates.createTemplate("", "", paidRequest("123456")).isFailure)
        assertTrue(templates.createTemplate("Water", "", "no-such-request").isFailure)
        // Neither refused call left a template behind.
        assertEquals(emptyList<String>(), templates.getTemplatesList(1, 10, "").getOrThrow().map { it.title })
    }
}
