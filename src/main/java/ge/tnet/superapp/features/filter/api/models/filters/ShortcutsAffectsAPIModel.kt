/*
 * Pairs a filter field kind with a required string value.
 */
package ge.tnet.superapp.features.filter.api.models.filters

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShortcutsAffectsAPIModel(
    val field: ItemsFieldAPIType,
    val value: String,
)
