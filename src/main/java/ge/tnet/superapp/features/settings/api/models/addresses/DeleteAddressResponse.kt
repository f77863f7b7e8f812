/*
 * Holds a single required boolean result read from JSON through Moshi.
 */
package ge.tnet.superapp.features.settings.api.models.addresses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteAddressResponse(
    val result: Boolean
)
