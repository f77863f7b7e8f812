package checkout

import android.os.Looper
import backend.Payments
import backend.StubServer
import cinema.viewModel
import customerstate.CustomerDetailsState
import formcontract.CheckoutFormDetailsContract
import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.features.checkout.form.details.form.codegen.CheckoutFormDetailsScreenViewModel
import ge.tnet.superapp.features.checkout.presentation.customerDetails.vm.CustomerDetailsScreenViewModel
import navargs.CheckoutFormDetailsArgs
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The customer-details view model of a new two-ticket railway payment of [user] (with [timeoutSeconds] to fill it), as the app's DI builds it. */
fun customerDetailsFor(server: StubServer, user: String, timeoutSeconds: Long = 0): Pair<Payments.Payment, CustomerDetailsScreenViewModel> {
    val payment = server.payments.create(user, "Railway", listOf(Payments.Item("Tbilisi - Batumi", 2, 30.0)))
    return payment to viewModel("ge.tnet.superapp.features.checkout.presentation.customerDetails.vm.CustomerDetailsScreenViewModel",
        "paymentId" to payment.id, "cardProcessingType" to CardProcessingType.RAILWAY, "timeoutTimestamp" to timeoutSeconds)
}

/** The order form's view model of a new ski-pass payment of [user], as the app's DI builds it, with its actions. */
fun orderFormFor(server: StubServer, user: String): Triple<Payments.Payment, CheckoutFormDetailsScreenViewModel, CheckoutFormDetailsContract.Actions> {
    val payment = server.payments.create(user, "Ski pass", listOf(Payments.Item("Ski pass", 1, 0.0)))
    val vm = viewModel<CheckoutFormDetailsScreenViewModel>("ge.tnet.superapp.features.checkout.form.details.form.codegen.CheckoutFormDetailsScreenViewModel",
        "args" to CheckoutFormDetailsArgs(payment.id))
    return Triple(payment, vm, vm.screenActions() as CheckoutFormDetailsContract.Actions)
}

/** Runs the main looper (the view models' scope) until [test] holds, for at most 10 s. */
private fun <S> awaitState(read: () -> S, test: (S) -> Boolean): S {
    val deadline = System.currentTimeMillis() + 10_000
    do shadowOf(Looper.getMainLooper()).idle() while (!test(read()) && System.currentTimeMillis() < deadline)
    return read().also { assertTrue("state not reached: $it", test(it)) }
}

fun CustomerDetailsScreenViewModel.await(test: (CustomerDetailsState) -> Boolean) = awaitState({ state.value }, test)

fun CheckoutFormDetailsScreenViewModel.await(test: (CheckoutFormDetailsContract.State) -> Boolean) = awaitState({ state.value }, test)
