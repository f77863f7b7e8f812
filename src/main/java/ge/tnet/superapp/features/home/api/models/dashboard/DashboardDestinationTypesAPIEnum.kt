/*
 * Maps each destination to its exact JSON string. Note that "product_listing" uses an underscore
 * while the other multi-word names use hyphens. generateAdapter is false, so Moshi's enum adapter
 * converts these values.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DashboardDestinationTypesAPIEnum {
    @Json(name = "dashboard")
    DASHBOARD,

    @Json(name = "product_listing")
    PRODUCT_LISTING,

    @Json(name = "gas-trends")
    GAS_TRENDS,

    @Json(name = "public-services")
    PUBLIC_SERVICES,

    @Json(name = "currency")
    CURRENCY,

    @Json(name = "railway")
    RAILWAY,
}
