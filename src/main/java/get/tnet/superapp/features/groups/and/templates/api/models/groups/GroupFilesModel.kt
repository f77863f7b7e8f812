/*
 * Describes one file entry with a required source type, a required selection flag and a required
 * image, plus an optional background color read from background_color.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.groups

import filesource.FileSourceType

import ge.tnet.superapp.core.api.model.image.ImageModel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupFilesModel(
    val type: FileSourceType,
    @Json(name ="background_color") val backgroundColor: String?,
    @Json(name ="is_selected") val isSelected: Boolean,
    val image: ImageModel
)
