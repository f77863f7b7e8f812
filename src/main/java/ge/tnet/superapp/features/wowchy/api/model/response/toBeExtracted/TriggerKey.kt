package ge.tnet.superapp.features.wowchy.api.model.response.toBeExtracted

import Wb.Json
import Wb.JsonClass

/**
 * "analytics_event" is the only accepted key; any other string fails to parse.
 */
@JsonClass(generateAdapter = false)
enum class TriggerKey {
    @Json(name = "analytics_event")
    ANALYTICS_EVENT
}
