/*
 * Input for ManufacturerWithImageView: an optional image, and whether the card's border shows the
 * selected state.
 */
package app.reservation.days

import ge.tnet.superapp.core.api.model.image.ImageModel

data class ManufacturerWithImageConfiguration(
    val image: ImageModel?,
    val isSelected: Boolean
)
