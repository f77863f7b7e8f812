package ge.tnet.superapp.features.wowchy.api.model.response.toBeExtracted

import Wb.Json
import Wb.JsonClass

/**
 * Any JSON value other than "change" or "click" fails to parse.
 */
@JsonClass(generateAdapter = false)
enum class TriggerAction {
    @Json(name = "change")
    CHANGE,

    @Json(name = "click")
    CLICK
}
