/*
 * Carries the single identifier string sent as a JSON object under the key identifier.
 */
package ge.tnet.superapp.features.auth.api.models.register.identifieravailable.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentifierAvailableRequestBody(
    @Json(name = "identifier") val identifier: String
)
