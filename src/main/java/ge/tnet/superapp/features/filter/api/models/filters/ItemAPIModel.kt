/*
 * Holds one filter item parsed from JSON: four required fields, five optional ones defaulting to
 * null, with two snake_case keys mapped through @Json names.
 */
package ge.tnet.superapp.features.filter.api.models.filters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemAPIModel(
    val id: String,
    val title: String,
    val field: ItemsFieldAPIType,
    val validation: List<String>,
    val value: String? = null,
    val formatting: String? = null,
    @Json(name = "is_selected") val isSelected: Boolean? = null,
    @Json(name = "indicator_color") val indicatorColor: String? = null,
    val affects: List<ShortcutsAffectsAPIModel>? = null,
)
