/*
 * Request payload of five required strings, sent under snake_case keys. title travels under the
 * JSON key name.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.norreVio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManageNorreVioRequestBody(
    @Json(name = "personal_number") val personalNumber: String,
    @Json(name = "vehicle_number") val vehicleNumber: String,
    @Json(name = "passport_number") val passportNumber: String,
    @Json(name = "image_id") val imageId: String,
    @Json(name = "name") val title: String
)
