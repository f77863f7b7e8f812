/*
 * Describes one entry inside a hub section: where it leads, an optional link and badge, and color
 * parameter lists for text, background and icon.
 */
package ge.tnet.superapp.features.hub.presentation.models

data class HubSubItemsStateModel(
    val id: String,
    val title: String,
    val destination: HubDestinationType,
    val type: HubDestinationType,
    val link: HubSubItemLinkStateModel? = null,
    val badge: HubBadgeStateModel? = null,
    val textColors: List<HubParameterStateModel>,
    val backgroundColors: List<HubParameterStateModel>,
    val iconColors: List<HubParameterStateModel>,
)
