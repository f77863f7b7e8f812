package ge.tnet.superapp.features.auth.api.models.auth.finduser.request

import com.squareup.moshi.JsonClass

/**
 * Request body to find a user by an identifier.
 */
@JsonClass(generateAdapter = true)
data class FindUserRequestBody(val identifier: String)
