/*
 * A selectable model option with an id, title and selected flag read from "is_selected".
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class ModelsResponse(
    val id: String,
    val title: String,
    @Json(name = "is_selected")
    val isSelected: Boolean
)
