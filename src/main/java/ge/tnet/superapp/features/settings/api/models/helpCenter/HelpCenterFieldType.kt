package ge.tnet.superapp.features.settings.api.models.helpCenter

import oj.Json
import oj.JsonClass

@JsonClass(generateAdapter = false)
enum class HelpCenterFieldType {
    @Json(name = "url")
    URL,

    @Json(name = "mailto")
    MAILTO,

    @Json(name = "tel")
    TEL,
}
