/*
 * Wraps the train info section list found under the JSON data key.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType.trainInfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainInfoResponse(
    val data: List<TrainInfoSectionAPIModel>
)
