/*
 * Request body naming an item by id and type, serialized under snake_case keys.
 */
package ge.tnet.superapp.features.home.api.models.dynamicLink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateDynamicLinkRequest(
    @Json(name = "link_item_id") val linkItemId: String,
    @Json(name = "link_item_type") val linkItemType: String
)
