/*
 * Holds a location's required name and its optional longitude and latitude, all kept as strings.
 */
package ge.tnet.superapp.features.product.details.api.models.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationAPIModel(
    val name: String,
    val longitude: String?,
    val latitude: String?
)
