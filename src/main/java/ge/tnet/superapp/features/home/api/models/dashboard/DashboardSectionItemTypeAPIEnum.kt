/*
 * Maps the JSON strings category and deep_link to item types. Moshi's built-in enum adapter
 * rejects any other string.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DashboardSectionItemTypeAPIEnum {
    @Json(name = "category") CATEGORY,
    @Json(name = "deep_link") DEEP_LINK,
    ;
}
