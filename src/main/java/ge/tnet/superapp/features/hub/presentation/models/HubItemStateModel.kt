package ge.tnet.superapp.features.hub.presentation.models

/**
 * Presentation-layer model representing a single hub feature tile.
 *
 * @property id Unique identifier for this hub item.
 * @property icon Icon configuration including the image URL and background styling.
 * @property displayName Human-readable name of the hub item shown to the user.
 * @property description Short description of the hub item.
 * @property items Sub-navigation items belonging to this hub feature.
 * @property badge Optional badge displayed on the hub item.
 */
data class HubItemStateModel(
    val id: String,
    val icon: HubIconStateModel,
    val displayName: String,
    val description: String,
    val items: List<HubSubItemsStateModel>,
    val badge: HubBadgeStateModel? = null,
)
