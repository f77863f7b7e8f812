package payment.repository

import ge.tnet.superapp.features.payment.models.checkout.details.CheckoutDetailsStateModel
import ge.tnet.superapp.features.payment.models.checkout.details.DetailStateModel
import ge.tnet.superapp.features.payment.models.checkout.options.CheckoutOptionsItemsStateModel
import ge.tnet.superapp.features.payment.models.payment.choose.option.response.PaymentChooseOptionsResponse
import ge.tnet.superapp.features.payment.models.payment.init.response.PaymentInitResponse
import ge.tnet.superapp.features.payment.models.payment.pay.response.EventResponse
import ge.tnet.superapp.features.payment.models.payment.pay.response.PayResponse
import ge.tnet.superapp.features.payment.models.redirect.url.RedirectUrlResponse
import ge.tnet.superapp.features.payment.presentation.paymentStatus.models.PaymentStatusStateModel
import ge.tnet.superapp.features.payment.presentation.purchaseTicket.models.HandleEventResponse

/**
 * The payment flow over PaymentApi (init, checkout options and details, pay, redirect URL,
 * status, events), as the payment screens' view models call it. Every suspend call returns a
 * Result; handleEvent parses a web page's event payload.
 */
interface PaymentRepository {
    fun handleEvent(data: String): HandleEventResponse

    suspend fun getCheckoutDetails(paymentId: String): Result<CheckoutDetailsStateModel?>

    suspend fun checkoutAdditionalData(
        paymentId: String,
        firstName: String,
        lastName: String,
        mobile: String
    ): Result<CheckoutDetailsStateModel?>

    suspend fun initPayment(itemId: List<String>): Result<PaymentInitResponse?>

    suspend fun chooseOptions(paymentId: String, options: ArrayList<String>): Result<PaymentChooseOptionsResponse?>

    suspend fun registerEvent(paymentId: String, status: String): Result<EventResponse?>

    suspend fun getPaymentStatus(paymentID: String): Result<PaymentStatusStateModel?>

    suspend fun updateSubscription(id: String): Result<EventResponse?>

    suspend fun checkoutOptions(paymentId: List<String>): Result<CheckoutOptionsItemsStateModel?>

    suspend fun redirectUrl(itemId: String): Result<RedirectUrlResponse?>

    suspend fun pay(paymentMethod: String, id: String): Result<PayResponse?>

    suspend fun checkoutUpdateDetails(
        detailStateModel: List<DetailStateModel>,
        deliveryOption: List<DetailStateModel>,
        paymentMethod: String,
        paymentId: String
    ): Result<PaymentChooseOptionsResponse?>
}
