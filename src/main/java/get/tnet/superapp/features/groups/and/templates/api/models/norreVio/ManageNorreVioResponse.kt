/*
 * Holds three required, non-null strings that come from the JSON keys uuid, vehicle_number and
 * passport_number.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.norreVio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManageNorreVioResponse(
    @Json(name = "uuid") val id: String,
    @Json(name = "vehicle_number") val vehicleNumber: String,
    @Json(name = "passport_number") val passportNumber: String
)
