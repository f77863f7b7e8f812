/*
 * Holds a title and a value, both required non-null strings, plus additional_data, which may be
 * null or absent.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.norreVio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PenaltyInformationModel(
    val title: String,
    val value: String,
    @Json(name = "additional_data") val additionalData: String?
)
