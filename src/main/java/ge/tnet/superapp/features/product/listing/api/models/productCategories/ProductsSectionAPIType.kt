/*
 * Lists the section kinds a product listing can hold, each read from and written as its lowercase
 * JSON name given by @Json.
 */
package ge.tnet.superapp.features.product.listing.api.models.productCategories

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class ProductsSectionAPIType {
    @Json(name = "categories")
    CATEGORIES,
    @Json(name = "banners")
    BANNERS,
    @Json(name = "products")
    PRODUCTS,
    ;
}
