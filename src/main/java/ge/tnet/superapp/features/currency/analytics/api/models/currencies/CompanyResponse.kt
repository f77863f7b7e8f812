/*
 * Holds one company's id, title and image as read from a JSON object; all three are required and
 * non-null.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.currencies

import ge.tnet.superapp.core.api.model.image.ImageModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyResponse(
    val id: String,
    val title: String,
    val image: ImageModel
)
