/*
 * Describes web content with url, title, description, image and order type. Every field is
 * nullable, so absent keys become null, and the JSON key image_url fills imageUrl.
 */
package ge.tnet.superapp.feature.activity.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.data.model.OrderType

@JsonClass(generateAdapter = true)
data class WebViewModel (
    val url: String?,
    val title: String?,
    val description: String?,
    @Json(name = "image_url")
    val imageUrl: String?,
    val type: ge.tnet.superapp.core.data.model.OrderType?,
    val extension: String?
)
