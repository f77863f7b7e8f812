/*
 * Pairs a theme with an optional manufacturer image, which may be null.
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageModel

@JsonClass(generateAdapter = false)
data class ManufacturerImageThemeAPIModel(
    val type: ItemThemeAPIEnum,
    val value: ImageModel?
)
