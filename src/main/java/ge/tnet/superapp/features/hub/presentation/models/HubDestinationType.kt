package ge.tnet.superapp.features.hub.presentation.models

/**
 * Types of destinations a hub navigation item can point to.
 */
enum class HubDestinationType {

    /** The item navigates via a deep link. */
    DEEP_LINK,
}
