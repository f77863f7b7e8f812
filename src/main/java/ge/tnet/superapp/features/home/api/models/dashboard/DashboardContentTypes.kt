/*
 * Maps each content kind to the hyphenated JSON string given in its @Json name. Because
 * generateAdapter is false, Moshi's enum adapter does the conversion, not code generation.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DashboardContentTypes {
    @Json(name = "banners-item")
    BANNER_ITEM,

    @Json(name = "products-item")
    PRODUCT_ITEM,

    @Json(name = "menu-item")
    MENU_ITEM,

    @Json(name = "section-item")
    SECTION_ITEM,

    @Json(name = "direct-link")
    DIRECT_LINK,

    @Json(name = "mixed-content")
    MIXED_CONTENT
}
