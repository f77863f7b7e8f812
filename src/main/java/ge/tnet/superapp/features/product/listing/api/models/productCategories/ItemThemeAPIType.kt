/*
 * Enumerates the two theme variants, read from and written as the JSON strings "light" and "dark".
 */
package ge.tnet.superapp.features.product.listing.api.models.productCategories

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ItemThemeAPIType {
    @Json(name = "light")
    LIGHT,

    @Json(name = "dark")
    DARK
}
