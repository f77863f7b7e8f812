/*
 * Request body holding a single identifier string, sent as JSON under the key "identifier".
 */
package ge.tnet.superapp.features.settings.api.models.personalDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentifierAvailableRequestBody(
    @Json(name = "identifier")
    val identifier: String
)
