/*
 * Describes a saved vehicle template. Only imageModel may be null, and because it has no @Json
 * name, it is read from the JSON key imageModel itself.
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageModel

@JsonClass(generateAdapter = false)
data class VehicleTemplateAPIModel(

    val id: String,
    @Json(name = "passport_number") val passportNumber: String,
    val title: String,
    val type: String,
    @Json(name = "vehicle_number") val vehicleNumber: String,
    val imageModel: ImageModel?,

    )
