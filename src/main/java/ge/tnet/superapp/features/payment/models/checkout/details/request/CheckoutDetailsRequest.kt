/*
 * Holds the checkout contact, address and delivery details for Moshi JSON; payment_id is the only
 * required field, and the other eight strings may be null.
 */
package ge.tnet.superapp.features.payment.models.checkout.details.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CheckoutDetailsRequest(
    val email: String?,
    val first_name: String?,
    val last_name: String?,
    val phone: String?,
    val personal_number: String?,
    val address_id: String?,
    val delivery_price: String?,
    val delivery_date: String?,
    val payment_id: String,
)
