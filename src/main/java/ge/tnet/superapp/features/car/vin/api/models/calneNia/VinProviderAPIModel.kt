/*
 * A provider with an id, a name, a price kept as a string, and a media list.
 */
package ge.tnet.superapp.features.car.vin.api.models.calneNia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VinProviderAPIModel(
    val id: String,
    val name: String,
    val price: String,
    val media: List<VinProviderMediaAPIModel>
)
