/*
 * Holds one file-source entry: a required FileSourceType, an optional background colour string, a
 * required is_selected flag and a required ImageModel.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.norreVio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import filesource.FileSourceType
import ge.tnet.superapp.core.api.model.image.ImageModel

@JsonClass(generateAdapter = true)
data class VehiclesFileModel(
    val type: FileSourceType,
    @Json(name = "background_color") val backgroundColor: String?,
    @Json(name = "is_selected") val isSelected: Boolean,
    val image: ImageModel
)
