/*
 * Lists the kinds of target a banner link can have.
 */
package ge.tnet.superapp.features.state.services.presentation.quadaRa.models

enum class BannerLinkStateType {
    BLANK,
    DEEP,
    DYNAMIC,
}
