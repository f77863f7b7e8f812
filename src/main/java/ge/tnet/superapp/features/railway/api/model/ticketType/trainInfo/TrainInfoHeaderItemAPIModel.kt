/*
 * One train info header entry with an id, image, description and info text, none nullable.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType.trainInfo

import com.squareup.moshi.JsonClass

import ge.tnet.superapp.core.api.model.image.ImageModel

@JsonClass(generateAdapter = true)
data class TrainInfoHeaderItemAPIModel(
    val id: String,
    val image: ImageModel,
    val description: String,
    val info: String
)
