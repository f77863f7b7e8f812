/*
 * One radio-group option with an id, numeric value, label and selected flag read from
 * "is_selected".
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class RadioGroupValueAPIModel(
    val id: String,
    val value: Int,
    val label: String,
    @Json(name = "is_selected")
    val isSelected: Boolean
)
