/*
 * Wraps the vehicle number sent as extra_data, serialised under the vehicle_number key.
 */
package ge.tnet.superapp.features.technical.inspection.api.models.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtraDataRequest(
    @Json(name = "vehicle_number")
    val vehicleNumber: String
)
