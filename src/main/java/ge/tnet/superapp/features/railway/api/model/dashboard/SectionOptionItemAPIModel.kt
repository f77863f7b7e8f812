/*
 * Holds one option with from and to strings, an integer value, a deeplink and theme colors; every
 * field is required.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionOptionItemAPIModel(
    val id: String,
    val from: String,
    val to: String,
    val value: Int,

    val deeplink: String,
    val colors: List<ThemeAPIModel>
)
