/*
 * Declares suspending checkout operations keyed by a checkout id. Each wraps its response in a
 * Result, and both detail calls share the CheckoutDetailsResponse type.
 */
package app.checkout.repository

import ge.tnet.superapp.features.checkout.api.models.response.CheckoutDetailsResponse
import ge.tnet.superapp.features.checkout.api.models.response.CheckoutPaymentResponse

interface CheckoutRepository {
    suspend fun checkoutDetails(
        checkoutId: String
    ): Result<CheckoutDetailsResponse>

    suspend fun checkoutAdditionalData(
        checkoutId: String,
        queryMap: Map<String, String>
    ): Result<CheckoutDetailsResponse>

    suspend fun checkout(
        checkoutId: String,
        queryMap: Map<String, String>
    ): Result<CheckoutPaymentResponse>

}
