/*
 * Lists the destination kinds that a dashboard section item can point to, each one tied to its
 * snake_case JSON string.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DashboardSectionItemDestinationAPIEnum {
    @Json(name = "payment_category")
    PAYMENT_CATEGORY,

    @Json(name = "all_groups_templates")
    ALL_GROUPS_TEMPLATES,

    @Json(name = "product_listing")
    PRODUCT_LISTING,

    @Json(name = "deep_link")
    DEEP_LINK
}
