/*
 * Pairs a banner link's target kind with its URL.
 */
package ge.tnet.superapp.features.state.services.presentation.quadaRa.models

data class BannerLinkStateModel(
    val target: BannerLinkStateType,
    val url: String,
)
