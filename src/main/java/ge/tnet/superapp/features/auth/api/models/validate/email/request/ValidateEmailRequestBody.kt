/*
 * Holds one non-null email string, and Moshi generates its JSON adapter.
 */
package ge.tnet.superapp.features.auth.api.models.validate.email.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateEmailRequestBody(
    val email: String,
)
