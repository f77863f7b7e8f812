/*
 * Lists the action kinds a help-center call-to-action can have, each bound to a lowercase JSON
 * string.
 */
package ge.tnet.superapp.features.settings.api.models.helpCenter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = false, serialization falls to Moshi's standard enum adapter, which reads
 * and writes the Json names below.
 */
@JsonClass(generateAdapter = false)
enum class HelpCenterFieldType {
    @Json(name = "url")
    URL,

    @Json(name = "mailto")
    MAILTO,

    @Json(name = "tel")
    TEL,
}
