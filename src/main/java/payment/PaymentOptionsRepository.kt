/*
 * Declares a suspend call that loads payment options wrapped in Result.
 */
package payment

import ge.tnet.superapp.features.checkout.payment.option.picker.api.models.PaymentOptionAPIModel

interface PaymentOptionsRepository {
    suspend fun fetchPaymentOptions(): Result<List<PaymentOptionAPIModel>>
}
