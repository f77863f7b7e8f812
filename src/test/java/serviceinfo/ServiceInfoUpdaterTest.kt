/*
 * Tests the payment-step updater with a real validation helper. Each case builds steps with step,
 * passes an entered value or a server message through update, and checks the step list the updater
 * hands to its callback. Input steps are judged by the field's pattern and length bounds, and
 * money steps by the min and max of their restriction. With isSetError the text becomes the step's
 * message, the step turns invalid and its earlier value stays.
 */
package serviceinfo

import ge.tnet.superapp.features.payments.models.merchants.ServiceInfoStateModel
import ge.tnet.superapp.features.payments.models.merchants.response.service.FieldInputModel
import ge.tnet.superapp.features.payments.models.merchants.response.service.FieldLabelModel
import ge.tnet.superapp.features.payments.models.merchants.response.service.InfoRestrictionModel
import ge.tnet.superapp.features.payments.models.merchants.response.service.InputValidationModel
import ge.tnet.superapp.features.payments.models.merchants.response.service.ServiceInfoActionModel
import ge.tnet.superapp.features.payments.models.merchants.response.service.ServiceInfoFieldModel
import ge.tnet.superapp.features.payments.models.merchants.response.service.ServiceInfoModel
import ge.tnet.superapp.features.payments.models.merchants.type.StepFieldType
import ge.tnet.superapp.features.payments.models.merchants.type.StepInputType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import paymentvalidation.PaymentServiceValidationHelper

/** The payment step rules: what a field accepts, and how an entry or a server error lands on its step. */
class ServiceInfoUpdaterTest {

    /**
     * Built on the real validation helper, so the pattern, length bounds and money limits set in
     * step are actually applied.
     */
    private val updater = ServiceInfoUpdater(PaymentServiceValidationHelper())

    /**
     * Every step shares id r1 and differs by stepId. The field takes a digits-only pattern with
     * bounds 6 and 10, and the tests show six digits as the shortest accepted. min and max become
     * the money restriction, and both are null unless given.
     */
    private fun step(stepId: String, type: StepFieldType, min: Double? = null, max: Double? = null) = ServiceInfoStateModel(
        id = "r1", stepId = stepId,
        field = ServiceInfoFieldModel(
            type, emptyList(), "code", FieldInputModel(StepInputType.STRING, InputValidationModel("^[0-9]+$", 6, 10)),
            FieldLabelModel("Subscriber code", "", null, null), "",
        ),
        action = ServiceInfoActionModel(true),
        moneyInfo = ServiceInfoModel(null, false, false, null, null, InfoRestrictionModel(min, max)),
    )

    /**
     * Returns whatever the updater passed to its callback. The non-null assertion relies on that
     * callback running before update returns.
     */
    private fun update(value: String, model: ServiceInfoStateModel, steps: List<ServiceInfoStateModel>, isSetError: Boolean = false): List<ServiceInfoStateModel> {
        var result: List<ServiceInfoStateModel>? = null
        updater.update(value, "", emptyList(), isSetError, model, steps) { result = it }
        return result!!
    }

    @Test
    fun anInputStepFollowsTheServersLengthAndFormat() {
        val code = step("code", StepFieldType.INPUT)
        val other = step("other", StepFieldType.INFO)
        // Six digits is the shortest value that passes, and the returned list keeps the matching
        // step first.
        assertTrue(update("123456", code, listOf(code, other)).first().isValid)
        assertFalse(update("12345", code, listOf(code)).single().isValid) // too short
        assertFalse(update("12345a", code, listOf(code)).single().isValid) // not the format
        assertEquals(other, update("1", code, listOf(code, other))[1]) // only the matching step changes
    }

    @Test
    fun aMoneyStepKeepsToTheLimits() {
        // A money step limited to amounts from 1 to 500.
        val money = step("amount", StepFieldType.PUT_MONEY, min = 1.0, max = 500.0)
        // 12.50 lies inside the limits. 0.5 is below the minimum, 501 is above the maximum, and
        // abc does not parse as a number.
        assertTrue(update("12.50", money, listOf(money)).single().isValid)
        assertFalse(update("0.5", money, listOf(money)).single().isValid)
        assertFalse(update("501", money, listOf(money)).single().isValid)
        assertFalse(update("abc", money, listOf(money)).single().isValid)
    }

    @Test
    fun aServerErrorMarksTheStepAndKeepsWhatWasEntered() {
        // The step already holds a valid six-digit entry before the error arrives.
        val code = step("code", StepFieldType.INPUT).copy(value = "123456")
        // With isSetError the first argument is the message to show, not a new value to validate.
        val marked = update("The subscriber code is invalid.", code, listOf(code), isSetError = true).single()
        assertFalse(marked.isValid)
        assertEquals("123456", marked.value)
        assertEquals("The subscriber code is invalid.", marked.infoMessage)
    }
}
