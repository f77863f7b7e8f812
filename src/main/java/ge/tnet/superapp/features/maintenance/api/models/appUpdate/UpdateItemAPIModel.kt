/*
 * Holds one update entry: an id, an optional title and description, and a required themed promo
 * badge and image.
 */
package ge.tnet.superapp.features.maintenance.api.models.appUpdate

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.promoBadge.PromoBadgeWithThemeAPIModel

data class UpdateItemAPIModel(
    val id: String,
    val title: String?,
    val description: String?,
    val badge: PromoBadgeWithThemeAPIModel,
    val image: ImageModel
)
