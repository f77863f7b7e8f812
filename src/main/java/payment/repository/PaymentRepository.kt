package payment.repository

import ge.tnet.superapp.features.payment.models.checkout.details.CheckoutDetailsStateModel
import ge.tnet.superapp.features.payment.models.checkout.details.DetailStateModel
import ge.tnet.superapp.features.payment.models.checkout.options.CheckoutOptionsItemsStateModel
import ge.tnet.superapp.features.payment.models.payment.choose.option.response.PaymentChooseOptionsResponse
import ge.tnet.superapp.features.payment.models.payment.choose.option.PaymentChooseOptionsModel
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

    suspend fun getCheckoutDetails(paymentId: String): Result<CheckoutDetailsStateModel>

    suspend fun updateDeliveryOptions(
        paymentId: String,
        deliveryLocationId: String,
        deliveryDate: String?,
        deliveryDateTitle: String?
    ): Result<CheckoutDetailsStateModel>

    suspend fun initPayment(productId: String): Result<PaymentInitResponse>

    /** Opens the next checkout step of a freshly initialised payment, as the server's next action says. */
    suspend fun redirectToCheckout(paymentId: String, productId: String)

    suspend fun chooseOptions(paymentId: String, options: ArrayList<String>): Result<PaymentChooseOptionsResponse>

    /** Sends each product's chosen option quantities (the checkout options screen). */
    suspend fun chooseOptions(paymentId: String, products: List<PaymentChooseOptionsModel>): Result<PaymentChooseOptionsResponse>

    suspend fun registerEvent(paymentId: String, status: String): Result<EventResponse>

    suspend fun getPaymentStatus(paymentId: String): Result<PaymentStatusStateModel>

    suspend fun updateSubscription(id: String): Result<EventResponse>

    suspend fun checkoutOptions(productIds: List<String>): Result<CheckoutOptionsItemsStateModel>

    suspend fun getRedirectUrl(paymentId: String): Result<RedirectUrlResponse>

    suspend fun pay(paymentId: String, cardId: String): Result<PayResponse>

    suspend fun choosePaymentOptions(
        userInfo: List<DetailStateModel>,
        deliveryInfo: List<DetailStateModel>,
        paymentId: String,
        addressId: String
    ): Result<PaymentChooseOptionsResponse>
}
