/*
 * The only filter kind, read and written as the JSON string "category" by Moshi's enum adapter.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DashboardFilterTypeAPIEnum {
    @Json(name = "category")
    CATEGORY,
}
