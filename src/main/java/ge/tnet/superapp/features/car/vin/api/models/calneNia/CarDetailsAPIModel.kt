/*
 * Holds one type and value string pair, both required when parsed.
 */
package ge.tnet.superapp.features.car.vin.api.models.calneNia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarDetailsAPIModel(
    val type: String,
    val value: String,
)
