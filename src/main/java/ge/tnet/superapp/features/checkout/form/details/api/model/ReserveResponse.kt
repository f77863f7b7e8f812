/*
 * Reservation reply with one required boolean result flag.
 */
package ge.tnet.superapp.features.checkout.form.details.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReserveResponse(
    val result: Boolean
)
