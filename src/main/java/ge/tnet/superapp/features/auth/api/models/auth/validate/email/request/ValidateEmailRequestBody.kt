/*
 * Holds an email and merge token that Moshi writes as JSON.
 */
package ge.tnet.superapp.features.auth.api.models.auth.validate.email.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateEmailRequestBody(
	val email: String,
	val merge_token: String
)
