/*
 * Names the three section kinds. Each constant's JSON name equals the matching polymorphic label.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType.trainInfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TrainInfoSectionAPIType {
    @Json(name = "header")
    HEADER,

    @Json(name = "images")
    IMAGES,

    @Json(name = "benefits")
    BENEFITS,
}
