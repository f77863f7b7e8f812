/*
 * One train info image entry with an id, an image and a title, none nullable.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType.trainInfo

import com.squareup.moshi.JsonClass

import ge.tnet.superapp.core.api.model.image.ImageModel

@JsonClass(generateAdapter = true)
data class TrainInfoImageItemAPIModel(
    val id: String,
    val image: ImageModel,
    val title: String
)
