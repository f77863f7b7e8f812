/*
 * Holds one title and value pair shown among payment details; both strings are required.
 */
package ge.tnet.superapp.features.payment.models.checkout.details

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDetailsModel(
    val title: String,
    val value: String
)
