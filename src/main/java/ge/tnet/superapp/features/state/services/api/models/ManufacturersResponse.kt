/*
 * Manufacturer section response: a section layout type plus its list of entries.
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class ManufacturersResponse(
    val type: ManufacturersSectionAPIType,
    val values: List<ManufacturersValueAPIModel>
)
