/*
 * Holds one section option as read from JSON: a string id, string from and to values, an integer
 * value and a list of theme colors.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionOptionItemModel(
    val id: String,
    val from: String,
    val to: String,
    val value: Int,
    val colors: List<ThemeAPIModel>
)
