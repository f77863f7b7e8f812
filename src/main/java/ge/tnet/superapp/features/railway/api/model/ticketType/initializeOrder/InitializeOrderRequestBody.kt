/*
 * Request body that combines an outbound InitializeOrderPlaceModel, a nullable return one and
 * three Int flags. disability has no @Json name, so its JSON key stays "disability".
 */
package ge.tnet.superapp.features.railway.api.model.ticketType.initializeOrder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitializeOrderRequestBody(
    @Json(name = "choose_seat") val chooseSeat: Int,
    val disability: Int,
    @Json(name = "is_two_way") val isTwoWay: Int,
    @Json(name = "outbound_place") val outBoundPlace: InitializeOrderPlaceModel,
    @Json(name = "return_place") val returnPlace: InitializeOrderPlaceModel?
)
