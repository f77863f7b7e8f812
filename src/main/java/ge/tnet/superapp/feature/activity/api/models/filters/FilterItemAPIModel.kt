/*
 * Holds one filter entry read from JSON; only title, field and validation are non-null, and
 * is_selected and indicator_color map from snake_case keys.
 */
package ge.tnet.superapp.feature.activity.api.models.filters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterItemAPIModel(
    val id: String?,
    val title: String,
    val field: String,
    val formatting: String?,
    val validation: List<String>,
    val value: String?,
    @Json(name = "is_selected") val isSelected: Boolean?,
    @Json(name = "indicator_color") val indicatorColor: String?,
)
