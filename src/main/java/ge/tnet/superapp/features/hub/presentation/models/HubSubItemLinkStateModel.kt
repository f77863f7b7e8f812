package ge.tnet.superapp.features.hub.presentation.models

/**
 * Presentation-layer model representing a navigation link for a hub sub-item.
 *
 * @property target Navigation strategy used when the sub-item is activated
 * (see [HubNavigationLinkStateEnum]).
 * @property link Link to the destination.
 */
data class HubSubItemLinkStateModel(
    val target: HubNavigationLinkStateEnum,
    val link: String,
)
