/*
 * Holds the single integer retry_in read from an OTP response body.
 */
package ge.tnet.superapp.features.auth.api.models.common.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OTPResponse(
    val retry_in: Int,
)
