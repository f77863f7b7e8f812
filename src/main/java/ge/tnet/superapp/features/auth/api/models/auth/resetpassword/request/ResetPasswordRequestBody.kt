/*
 * Holds the four string fields of a reset-password request; property names double as JSON keys.
 */
package ge.tnet.superapp.features.auth.api.models.auth.resetpassword.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequestBody(
    val email: String,
    val email_code: String,
    val password: String,
    val password_confirmation: String
)
