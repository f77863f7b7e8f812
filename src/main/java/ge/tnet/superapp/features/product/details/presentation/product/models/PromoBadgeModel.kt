/*
 * Promotional badge data; every field defaults to null, so any may be omitted.
 */
package ge.tnet.superapp.features.product.details.presentation.product.models

import ge.tnet.superapp.core.api.model.image.ImageModel

data class PromoBadgeModel(
    val title: String? = null,
    val backgroundColor: String? = null,
    val image: ImageModel? = null
)
