package ge.tnet.superapp.features.home.api.models.dashboard

import moshi.Json
import moshi.JsonClass

/**
 * Only "category" maps to a constant in this enum.
 */
@JsonClass(generateAdapter = false)
enum class DashboardFilterTypeAPIEnum {
    @Json(name = "category")
    CATEGORY,
}
