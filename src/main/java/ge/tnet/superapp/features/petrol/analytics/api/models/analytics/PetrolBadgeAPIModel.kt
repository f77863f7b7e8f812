/*
 * Holds a price badge where only id is required; icon, display name and the text and background
 * colour lists default to null, and @Json maps their snake_case JSON names.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.analytics

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PetrolBadgeAPIModel(
    val id: Int,
    val icon: ImageModel? = null,
    @Json(name = "display_name")
    val displayName: String? = null,
    @Json(name = "text_colors")
    val textColors: List<ThemeAPIModel>? = null,
    @Json(name = "background_colors")
    val backgroundColors: List<ThemeAPIModel>? = null
)
