package ge.tnet.superapp.features.hub.presentation.models

/**
 * Enumeration of hub navigation link targets.
 */
enum class HubNavigationLinkStateEnum {
    /**
     * Ordinals follow declaration order, so inserting a constant shifts later ordinals.
     */
    BLANK,
    DEEP,
    DYNAMIC,
}
