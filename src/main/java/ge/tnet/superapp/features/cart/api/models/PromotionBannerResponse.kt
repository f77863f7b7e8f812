/*
 * Holds two optional strings, image and description, both defaulting to null.
 */
package ge.tnet.superapp.features.cart.api.models

data class PromotionBannerResponse(
    val image: String? = null,
    val description: String? = null
)
