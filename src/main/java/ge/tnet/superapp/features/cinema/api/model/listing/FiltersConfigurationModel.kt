/*
 * Holds one nullable flag read from the JSON key multiple_selection_enabled; an absent or null key
 * leaves it null.
 */
package ge.tnet.superapp.features.cinema.api.model.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FiltersConfigurationModel(
    @Json(name = "multiple_selection_enabled") val multipleSelectionEnabled: Boolean?,
)
