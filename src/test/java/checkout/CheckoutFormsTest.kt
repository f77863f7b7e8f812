/*
 * Fills each checkout form as a user would and checks what reaches the server's payment record.
 * The customer-details test enters every field for each passenger group and submits. The
 * order-form test walks the steps to the summary price and then reserves. Both build their view
 * models with the helpers in CheckoutForms and use await() to wait for each state.
 */
package checkout

import customeraction.CustomerDetailsAction
import formcontract.CheckoutFormDetailsContract.Step
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.checkout.form.details.common.model.CheckoutFormDetailsItemType.AGE_TYPE
import ge.tnet.superapp.features.checkout.form.details.common.model.CheckoutFormDetailsItemType.RESORT_TYPE
import ge.tnet.superapp.features.checkout.form.details.common.model.CheckoutFormDetailsItemType.SUBSCRIPTION_TYPE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.SignedInApp

/** The two checkout forms' jobs, each through its view model as the app's DI builds it, against the server. */
@RunWith(RobolectricTestRunner::class)
class CheckoutFormsTest : SignedInApp() {

    @Test
    fun fillCustomerDetails() {
        val (payment, vm) = customerDetailsFor(server, user)
        val groups = vm.await { it.uiState == UiState.OK && it.groups.isNotEmpty() }.groups
        // One group for each ticket of the two-ticket railway payment.
        assertEquals(listOf("customer_1", "customer_2"), groups.map { it.id })
        val people = mapOf("customer_1" to listOf("Nino", "Beridze", "01001012345"), "customer_2" to listOf("Giorgi", "Beridze", "01001054321"))
        people.forEach { (id, values) ->
            listOf("first_name", "last_name", "personal_number").zip(values).forEach { (key, value) ->
                vm.actionDispatcher.dispatch(CustomerDetailsAction.UpdateField(id, key, value))
            }
        }
        // All three fields are filled in every group, so the form is valid before submitting.
        assertTrue(vm.state.value.isValid)
        vm.actionDispatcher.dispatch(CustomerDetailsAction.Submit)
        vm.await { it.isSubmitted }
        // The server stores the customers keyed by group id, each with its three fields.
        assertEquals(people.mapValues { (_, v) -> mapOf("first_name" to v[0], "last_name" to v[1], "personal_number" to v[2]) },
            payment.data["customers"])
    }

    @Test
    fun fillMultiStepOrderForm() {
        val (payment, vm, actions) = orderFormFor(server, user)
        vm.await { it.details != null }
        actions.onItemSelected(RESORT_TYPE, "gudauri")
        actions.onItemSelected(AGE_TYPE, "adult")
        actions.onNext()
        // Reaching TICKET needs both the resort and the age chosen; the ticket options then depend
        // on them.
        val tickets = vm.await { it.step == Step.TICKET }.details!!.subscriptions!!
        assertEquals(listOf("1 day", "3 days", "7 days"), tickets.map { it.title })
        actions.onItemSelected(SUBSCRIPTION_TYPE, "gudauri:adult:three_days")
        actions.onCardNumberChanged("12345678")
        actions.onNext()
        assertEquals("125.00 GEL", vm.await { it.step == Step.SUMMARY }.price!!.price)
        actions.onReserve()
        vm.await { it.isReserved }
        // Reserving stores the chosen ticket and card number. The next line checks that it also
        // sets the payment's amount, created at 0.0, to the summary price.
        assertEquals(mapOf("ticket_type_id" to "gudauri:adult:three_days", "card_number" to "12345678"), payment.data["reservation"])
        assertEquals(125.0, payment.amount, 0.0)
    }
}
