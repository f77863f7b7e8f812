/*
 * Summary of a vin_code check: an id, the code, and two required lists, with snake_case JSON keys
 * mapped by @Json.
 */
package ge.tnet.superapp.features.car.vin.api.models.calneNia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckVinCodeSummaryAPIModel(
    val id: String,
    @Json(name = "vin_code") val vinCode: String,
    @Json(name = "car_details") val carDetails: List<CarDetailsAPIModel>,
    val details: List<VinCodeDetailsAPIModel>
)
