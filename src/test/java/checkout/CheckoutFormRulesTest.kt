/*
 * Checks the validation and refusal paths of the customer-details and order-form view models, each
 * built through customerDetailsFor and orderFormFor. Actions go in through each view model's
 * dispatcher or its screen actions. await() runs the main looper until the expected state is
 * reached. Server refusals become visible by adding the app's snackbar interceptors to the view
 * model's dispatcher, after which showsText finds the server's message on screen.
 */
package checkout

import android.os.Looper
import androidx.compose.ui.test.hasText
import customeraction.CustomerDetailsAction
import ge.tnet.superapp.R
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import formcontract.CheckoutFormDetailsContract.Step
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.checkout.form.details.common.model.CheckoutFormDetailsItemType.AGE_TYPE
import ge.tnet.superapp.features.checkout.form.details.common.model.CheckoutFormDetailsItemType.RESORT_TYPE
import ge.tnet.superapp.features.checkout.form.details.common.model.CheckoutFormDetailsItemType.SUBSCRIPTION_TYPE
import ge.tnet.superapp.features.checkout.form.details.form.ui.SnackBarContentInterceptor
import ge.tnet.superapp.features.checkout.presentation.customerDetails.ui.DisplayAlertSnackBarContentInterceptor
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.SignedInApp

/** The checkout forms' rules: what makes each step valid, and what a refusal of the server shows. */
@RunWith(RobolectricTestRunner::class)
class CheckoutFormRulesTest : SignedInApp() {

    @Test
    fun customerDetailsAreValidOnlyWithEveryFieldAndTheServerRefusesABadPersonalNumber() {
        val (payment, vm) = customerDetailsFor(server, user)
        // Without this interceptor on the dispatcher, the server's error would not appear as a
        // snackbar that showsText can find.
        vm.actionDispatcher.addInterceptor(DisplayAlertSnackBarContentInterceptor(MainScope(), vm.actionDispatcher, 0))
        val groups = vm.await { it.groups.isNotEmpty() }.groups
        groups.forEach { group ->
            vm.actionDispatcher.dispatch(CustomerDetailsAction.UpdateField(group.id, "first_name", "Nino"))
            vm.actionDispatcher.dispatch(CustomerDetailsAction.UpdateField(group.id, "last_name", "Beridze"))
        }
        // First and last names alone still leave the form invalid.
        assertFalse(vm.state.value.isValid)
        // Seven digits pass the form's own check but not the server's, as the submission below
        // shows.
        groups.forEach { vm.actionDispatcher.dispatch(CustomerDetailsAction.UpdateField(it.id, "personal_number", "0100101")) }
        assertTrue(vm.state.value.isValid)
        vm.actionDispatcher.dispatch(CustomerDetailsAction.Submit)
        vm.await { it.uiState is UiState.Error }
        showsText("The personal number must be 11 digits.")
        // A refused submission stores nothing: the payment's data has no customers.
        assertFalse(vm.state.value.isSubmitted)
        assertTrue((payment.data["customers"] as Map<*, *>?).isNullOrEmpty())
    }

    @Test
    fun customerDetailsWhoseTimeRunsOutOpenTheTimeoutDialog() {
        // The form gets two seconds to be filled.
        val (_, vm) = customerDetailsFor(server, user, timeoutSeconds = 2)
        vm.await { it.groups.isNotEmpty() }
        val timeout = text(R.string.timeout_dialog_title)
        compose.waitUntil(10_000) {
            // Each poll advances the looper's clock by one second, so the two-second timeout fires
            // on simulated time, well inside the ten-second cap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            compose.onAllNodes(hasText(timeout)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun eachOrderFormStepNeedsItsChoicesAndAValidCardNumber() {
        val (_, vm, actions) = orderFormFor(server, user)
        vm.await { it.details != null }
        actions.onNext()
        // Next with nothing chosen stays on the first step and lists both of its choices as
        // missing.
        assertEquals(setOf(RESORT_TYPE, AGE_TYPE), vm.state.value.missing)
        actions.onItemSelected(RESORT_TYPE, "bakuriani")
        actions.onNext()
        // With only the resort chosen, the step does not advance and just the age is missing.
        assertEquals(Step.RESORT_AND_AGE, vm.state.value.step)
        assertEquals(setOf(AGE_TYPE), vm.state.value.missing)
        actions.onItemSelected(AGE_TYPE, "child")
        actions.onNext()
        vm.await { it.step == Step.TICKET }
        // A card number with letters is flagged while the ticket is still missing, so both
        // problems show together.
        actions.onCardNumberChanged("12ab")
        actions.onNext()
        assertEquals(setOf(SUBSCRIPTION_TYPE), vm.state.value.missing)
        assertTrue(vm.state.value.invalidCardNumber)
        actions.onItemSelected(SUBSCRIPTION_TYPE, "bakuriani:child:day")
        actions.onCardNumberChanged("")
        actions.onNext()
        // No card number: a new card's fee is added to the ticket (40 x 0.5 x 1 + 5).
        assertEquals("25.00 GEL", vm.await { it.step == Step.SUMMARY }.price!!.price)
    }

    @Test
    fun aFormOfAnotherUsersPaymentIsRefusedInTheSnackBar() {
        // A second user owns this payment, so the server refuses the signed-in user's form for it.
        val other = server.users.create("secret", mapOf("phone" to "555000222")).uuid
        val (_, vm, _) = orderFormFor(server, other)
        vm.actionDispatcher.addInterceptor(SnackBarContentInterceptor(MainScope(), vm.actionDispatcher, 0))
        vm.await { it.uiState is UiState.Error }
        showsText("The selected payment id is invalid.")
        // After the refusal, no details are loaded.
        assertNull(vm.state.value.details)
    }
}
