package ge.tnet.superapp.features.hub.presentation.models

import com.squareup.moshi.Json

/**
 * Presentation-layer model representing a badge displayed on a hub entry.
 *
 * @property id Unique identifier of the badge.
 * @property displayName Human-readable badge text.
 * @property icon Optional icon of the badge.
 * @property textColors List of parameterized text-color specifications for the badge.
 * @property backgroundColors List of parameterized background-color specifications for the badge.
 */
data class HubBadgeStateModel(
    val id: String,
    @Json(name = "display_name") val displayName: String,
    val icon: String? = null,
    @Json(name = "text_colors") val textColors: List<HubParameterStateModel>,
    @Json(name = "background_colors") val backgroundColors: List<HubParameterStateModel>,
)
