/*
 * Holds a single url string, and its annotation turns off a generated Moshi adapter.
 */
package ge.tnet.superapp.features.product.details.api.models.dynamicLink

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal data class CreateDynamicLinkResponse(
    val url: String
)
