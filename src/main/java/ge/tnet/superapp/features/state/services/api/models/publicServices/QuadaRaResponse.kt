/*
 * Top-level response holding a required list of categories and a banner that can be null.
 */
package ge.tnet.superapp.features.state.services.api.models.publicServices

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class QuadaRaResponse(
    val categories: List<PublicServicesCategoryAPIModel>,
    val banner: PublicServicesBannerAPIModel?
)
