/*
 * Holds an item id and an item type as strings, which JSON names under the snake_case keys
 * link_item_id and link_item_type.
 */
package ge.tnet.superapp.features.product.details.api.models.dynamicLink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreateDynamicLinkRequest(
    @Json(name = "link_item_id") val linkItemId: String,
    @Json(name = "link_item_type")  val linkItemType: String,
) {

}
