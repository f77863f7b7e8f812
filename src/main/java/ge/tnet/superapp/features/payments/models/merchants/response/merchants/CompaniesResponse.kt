/*
 * Holds one company entry from a JSON payload: an id and a title that must be present, plus an
 * image that may be absent or null.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.merchants

import ge.tnet.superapp.core.api.model.image.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompaniesResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "image")
    val image: ImageModel?,
)
