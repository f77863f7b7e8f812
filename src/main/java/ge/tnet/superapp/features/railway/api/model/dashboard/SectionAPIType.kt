/*
 * Names the section kinds; each @Json string is the JSON value Moshi's built-in enum adapter reads
 * and writes.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SectionAPIType {
    @Json(name = "direct_link")
    DIRECT_LINK,

    @Json(name = "railway_info_section")
    RAILWAY_INFO_SECTION,

    @Json(name = "destination_picker")
    DESTINATION_PICKER
}
