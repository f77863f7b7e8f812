/*
 * Carries retry_in, expires_at and merge_token parsed from a JSON reply.
 */
package ge.tnet.superapp.features.auth.api.models.auth.validate.email.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateEmailResponse(
	val retry_in: Int,
	val expires_at: Long,
	val merge_token: String,
)
