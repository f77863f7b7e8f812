/*
 * Section layout sent by the API, mapped from hyphenated JSON names to enum constants.
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ManufacturersSectionAPIType {
    @Json(name = "with-image-section")
    WITH_IMAGE_SECTION,

    @Json(name = "with-text-section")
    WITH_TEXT_SECTION
}
