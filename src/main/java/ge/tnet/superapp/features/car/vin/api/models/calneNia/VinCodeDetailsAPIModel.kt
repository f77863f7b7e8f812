/*
 * One provider entry with its records count; both fields are required.
 */
package ge.tnet.superapp.features.car.vin.api.models.calneNia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VinCodeDetailsAPIModel(
    val records: Int,
    val provider: VinProviderAPIModel
)
