package ge.tnet.superapp.features.settings.api.models.personalDetails

import oj.Json
import oj.JsonClass

/**
 * Serializes as a one-key object, e.g. {"identifier": "abc"}.
 */
@JsonClass(generateAdapter = true)
data class IdentifierAvailableRequestBody(
    @Json(name = "identifier")
    val identifier: String
)
