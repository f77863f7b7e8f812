/*
 * JSON shape of a fuel type, with three required string fields.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.analytics

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelTypeAPIModel(
    val id: String,
    val key: String,
    val name: String
)
