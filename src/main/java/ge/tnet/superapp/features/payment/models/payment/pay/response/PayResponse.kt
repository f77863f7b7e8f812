/*
 * Holds the single status string of a pay response body, read by Moshi.
 */
package ge.tnet.superapp.features.payment.models.payment.pay.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayResponse(
    val status: String
)
