/*
 * Describes one vehicle item: id, title and image are required. The vehicle, passport and personal
 * numbers may each be null or missing, and image is a nested ImageModel.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.norreVio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageModel

@JsonClass(generateAdapter = true)
data class VehicleItemResponse(
    val id: String,
    val title: String,
    @Json(name = "vehicle_number") val vehicleNumber: String?,
    @Json(name = "passport_number") val passportNumber: String?,
    @Json(name = "personal_number") val personalNumber: String?,
    val image: ImageModel
)
