package ge.tnet.superapp.features.filter.api.models.filters.response

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FiltersConfigurationModel(
    @Json(name = "multiple_selection_enabled")
    val multipleSelectionEnabled: Boolean?,
)
