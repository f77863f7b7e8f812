/*
 * Response carrying the uuid returned for a new push registration.
 */
package ge.tnet.superapp.core.push.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreatePushRegistrationResponse(
    val uuid: String,
)
