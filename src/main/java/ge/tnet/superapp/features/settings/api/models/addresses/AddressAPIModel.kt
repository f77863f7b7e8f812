/*
 * Moshi-mapped address with id, title, address text and a main flag read from JSON key is_main.
 */
package ge.tnet.superapp.features.settings.api.models.addresses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressAPIModel(
    val id: String,
    val title: String,
    val address: String,
    @Json(name = "is_main") val isMain: Boolean,
)
