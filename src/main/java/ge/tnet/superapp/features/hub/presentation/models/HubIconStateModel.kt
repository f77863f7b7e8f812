package ge.tnet.superapp.features.hub.presentation.models

/**
 * Presentation-layer model describing the icon and its background styling for a hub item.
 *
 * @property url URL of the icon image.
 * @property backgroundColors List of parameterized background-color specifications for the icon container.
 */
data class HubIconStateModel(
    val url: String,
    val backgroundColors: List<HubParameterStateModel>,
)
