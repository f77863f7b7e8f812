/*
 * Lists the kinds of dashboard section, each tied by Moshi's @Json annotation to the lowercase,
 * hyphenated string that names it in JSON.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DashboardSectionTypes {
    /**
     * The name strings are what JSON actually contains, so a constant can be renamed freely, but
     * editing a name string changes which payloads map to it.
     */
    @Json(name = "menu")
    MENU,
    @Json(name = "daily-trendies")
    DAILY_TRENDIES,
    @Json(name = "horizontal-banners")
    HORIZONTAL_BANNERS,
    @Json(name = "products")
    PRODUCTS,
    @Json(name = "with-child-sections")
    WITH_CHILD_SECTIONS,
    @Json(name = "with-double-slider")
    WITH_DOUBLE_SLIDER,
    @Json(name = "direct-link")
    DIRECT_LINK,
    @Json(name = "menu-grid")
    MENU_GRID,
    @Json(name = "with-products-and-banners")
    WITH_PRODUCTS_AND_BANNERS,
}
