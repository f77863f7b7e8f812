/*
 * Pairs a banner link's target kind with the URL it opens.
 */
package ge.tnet.superapp.features.technical.inspection.models

data class BannerLinkStateModel(
    val target: BannerLinkStateType,
    val url: String,
)
