/*
 * Moshi-mapped pair of an id and a display_name, both required strings.
 */
package ge.tnet.superapp.features.settings.api.models.addresses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CitiesAPIModel(
    val id: String,
    val display_name: String
)
