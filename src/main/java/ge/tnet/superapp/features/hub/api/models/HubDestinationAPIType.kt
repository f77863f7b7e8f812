/*
 * Lists hub destination kinds; the one value maps to JSON "deep_link".
 */
package ge.tnet.superapp.features.hub.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class HubDestinationAPIType {
    @Json(name = "deep_link") DEEP_LINK,
}
