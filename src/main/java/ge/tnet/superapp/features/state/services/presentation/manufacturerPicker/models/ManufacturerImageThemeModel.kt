/*
 * Pairs an item theme type with an optional image, so each theme can carry its own image or none.
 */
package ge.tnet.superapp.features.state.services.presentation.manufacturerPicker.models

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.data.model.ItemThemeType

data class ManufacturerImageThemeModel(
    val type: ItemThemeType,
    val value: ImageModel?,
)
