/*
 * Model of one category entry. destination gives the kind of target and destinationId identifies
 * it. description, additionalData and image can be null, and additionalData defaults to null in
 * Kotlin.
 */
package ge.tnet.superapp.features.state.services.api.models.publicServices

import ge.tnet.superapp.core.api.model.image.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class PublicServicesCategoryAPIModel(
    val title: String,
    val description: String?,
    @Json(name = "destination_id")
    val destinationId: String,
    val destination: PublicServiceDestinationAPIType,
    @Json(name = "additional_data")
    val additionalData: AdditionalDataAPIModel? = null,
    val image: ImageModel?
)
