/*
 * Pairs the email_code value with a merge_token for a JSON request body.
 */
package ge.tnet.superapp.features.auth.api.models.auth.validate.email.verify.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyEmailValidationRequestBody(
	val email_code: String,
	val merge_token: String,
)
