package app.payment.api

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.payment.models.checkout.details.request.CheckoutDetailsRequest
import ge.tnet.superapp.features.payment.models.checkout.details.response.CheckoutDetailsResponse
import ge.tnet.superapp.features.payment.models.checkout.options.response.CheckoutOptionsResponse
import ge.tnet.superapp.features.payment.models.get.status.GetStatusResponse
import ge.tnet.superapp.features.payment.models.payment.choose.option.request.PaymentChooseOptionsRequest
import ge.tnet.superapp.features.payment.models.payment.choose.option.response.PaymentChooseOptionsResponse
import ge.tnet.superapp.features.payment.models.payment.init.request.PaymentInitRequest
import ge.tnet.superapp.features.payment.models.payment.init.response.PaymentInitResponse
import ge.tnet.superapp.features.payment.models.payment.pay.request.EventRequest
import ge.tnet.superapp.features.payment.models.payment.pay.request.PayRequest
import ge.tnet.superapp.features.payment.models.payment.pay.response.EventResponse
import ge.tnet.superapp.features.payment.models.payment.pay.response.PayResponse
import ge.tnet.superapp.features.payment.models.redirect.url.RedirectUrlResponse

import ixrarex.e0_2

import it0.f_2
import it0.k_2
import it0.o_2
import it0.t_2
import it0.a_2

/**
 * Every method suspends and returns a BaseResponse wrapped in e0_2.
 */
interface PaymentApi {

    @o_2("payments/init")
    suspend fun initPayment(@a_2 body: PaymentInitRequest): e0_2<BaseResponse<PaymentInitResponse>>

    @f_2("payments/checkout-options")
    suspend fun getCheckoutOptions(@t_2("products") productIds: String): e0_2<BaseResponse<CheckoutOptionsResponse>>

    @f_2("payments/checkout-details")
    suspend fun getCheckoutDetails(@t_2("payment_id") paymentId: String): e0_2<BaseResponse<CheckoutDetailsResponse>>

    @o_2("payments/update/choose-options")
    suspend fun updatePaymentChooseOptions(@a_2 options: PaymentChooseOptionsRequest): e0_2<BaseResponse<PaymentChooseOptionsResponse>>

    @o_2("payments/update/checkout-details")
    suspend fun updateCheckoutDetails(@a_2 details: CheckoutDetailsRequest): e0_2<BaseResponse<PaymentChooseOptionsResponse>>

    /**
     * Only this method declares the v3 version header.
     */
    @k_2("X-Api-Version: v3")
    @f_2("payments/status")
    suspend fun getPaymentStatus(@t_2("payment_id") paymentId: String): e0_2<BaseResponse<GetStatusResponse>>


    /**
     * Date and price go as plain text, so the caller fixes their format; the reply reuses the
     * checkout-details type.
     */
    @f_2("payments/checkout-additional-data")
    suspend fun getCheckoutAdditionalData(
        @t_2("payment_id") paymentId: String,
        @t_2("address_id") addressId: String,
        @t_2("delivery_date") deliveryDate: String,
        @t_2("delivery_price") deliveryPrice: String
    ): e0_2<BaseResponse<CheckoutDetailsResponse>>

    @o_2("payments/pay")
    suspend fun pay(@a_2 payDetails: PayRequest): e0_2<BaseResponse<PayResponse>>

    @f_2("payments/redirect-url")
    suspend fun getRedirectUrl(@t_2("payment_id") paymentId: String): e0_2<BaseResponse<RedirectUrlResponse>>

    @o_2("payments/event")
    suspend fun postPaymentEvent(@a_2 eventDetails: EventRequest): e0_2<BaseResponse<EventResponse>>

    /**
     * Sits under railway/ rather than payments/, yet replies with the payment EventResponse type.
     */
    @o_2("railway/subscriptions/toggle")
    suspend fun toggleSubscription(@t_2("subscription_id") subscriptionId: String): e0_2<BaseResponse<EventResponse>>

}
