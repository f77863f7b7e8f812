/*
 * Moshi-mapped detailed address. id, city_id, title and address are required, while the city name,
 * main flag, entrance, flat number and comment may be null.
 */
package ge.tnet.superapp.features.settings.api.models.addresses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressDetailsAPIModel(
    val id: String,
    val city_id: String,
    val city_display_name: String?,
    val title: String,
    val address: String,
    val is_main: Boolean?,
    val entrance: String?,
    val flat_number: String?,
    val comment: String?
)
