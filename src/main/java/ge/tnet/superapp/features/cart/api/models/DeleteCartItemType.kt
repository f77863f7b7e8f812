/*
 * Tells a cart delete what it targets; Product maps to "product".
 */
package ge.tnet.superapp.features.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DeleteCartItemType {
    @Json(name = "product")
    Product,
}
