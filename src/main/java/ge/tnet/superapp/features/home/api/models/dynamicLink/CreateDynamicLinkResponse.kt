/*
 * Holds the single url string returned in the response.
 */
package ge.tnet.superapp.features.home.api.models.dynamicLink

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class CreateDynamicLinkResponse(
    val url: String,
)
