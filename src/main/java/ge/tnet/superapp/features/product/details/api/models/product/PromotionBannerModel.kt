/*
 * Carries an optional banner image and description, each defaulting to null so either can be left
 * out.
 */
package ge.tnet.superapp.features.product.details.api.models.product

data class PromotionBannerModel(
    val image: String? = null,

    val description: String? = null
)
