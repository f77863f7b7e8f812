/*
 * Describes one listed update entry with its text, a required image and an optional badge.
 */
package ge.tnet.superapp.features.maintenance.common.models.appUpdate

import ge.tnet.superapp.core.api.model.image.ImageModel

data class UpdateItemStateModel(
    val title: String,
    val description: String,
    val badge: BadgeStateModel?,
    val image: ImageModel
)
