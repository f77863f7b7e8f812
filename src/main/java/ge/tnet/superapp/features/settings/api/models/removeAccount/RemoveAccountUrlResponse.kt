/*
 * Data holder for one required url string read from JSON.
 */
package ge.tnet.superapp.features.settings.api.models.removeAccount

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveAccountUrlResponse(
    val url: String,
)
