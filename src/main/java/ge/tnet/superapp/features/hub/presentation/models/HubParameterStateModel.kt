package ge.tnet.superapp.features.hub.presentation.models

/**
 * Presentation-layer model representing a single theming parameter of a hub item or badge.
 *
 * @property type Category of this theme parameter, or `null`.
 * @property value Raw string value of the parameter, or `null`.
 */
data class HubParameterStateModel(
    val type: HubThemeParameterType?,
    val value: String?,
)
