package ge.tnet.superapp.features.product.details.api.models.dynamicLink

import oj.JsonClass

/**
 * Unlike the request, no adapter class is generated for this type.
 */
@JsonClass(generateAdapter = false)
internal data class CreateDynamicLinkResponse(
    val url: String
)
