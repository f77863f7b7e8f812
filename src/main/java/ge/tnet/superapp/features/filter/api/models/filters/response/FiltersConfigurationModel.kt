/*
 * Holds the filter configuration as read from JSON, where multiple_selection_enabled may be absent
 * or null.
 */
package ge.tnet.superapp.features.filter.api.models.filters.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FiltersConfigurationModel(
    @Json(name = "multiple_selection_enabled")
    val multipleSelectionEnabled: Boolean?,
)
