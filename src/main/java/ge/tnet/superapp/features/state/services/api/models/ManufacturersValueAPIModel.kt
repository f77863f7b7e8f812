/*
 * One manufacturer entry; images may be absent entirely, and the numeric id comes from
 * "manufacturer_id".
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class ManufacturersValueAPIModel(
    val id: String,
    @Json(name = "manufacturer_id")
    val manufacturerId: Int,
    val title: String,
    val images: List<ManufacturerImageThemeAPIModel>?
)
