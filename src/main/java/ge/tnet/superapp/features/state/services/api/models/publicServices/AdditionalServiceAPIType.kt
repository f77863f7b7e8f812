package ge.tnet.superapp.features.state.services.api.models.publicServices

import oj.Json
import oj.JsonClass

/**
 * Only "company" has a constant, so no other type value maps to this enum.
 */
@JsonClass(generateAdapter = false)
enum class AdditionalServiceAPIType {
    @Json(name = "company")
    COMPANY
}
