/*
 * Builds a multipart form body with payment_id first and every given field after it, then sends it
 * through the checkout service's payCheckout and returns that Response unchanged.
 */
package app.payment.checkout

import checkout2.CheckoutApi
import okhttp3.MultipartBody
import retrofit2.Response

class PaymentCheckoutClient(
    val checkoutService: CheckoutApi,
) {
    suspend fun submitPayment(
        paymentId: String,
        fields: Map<String, String>,
    ): Response<*> {
        val request = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("payment_id", paymentId)
        fields.forEach { (key, value) -> request.addFormDataPart(key, value) }
        return checkoutService.payCheckout(request.build())
    }
}
