/*
 * Pairs a banner link target with its URL to form a banner's navigation destination.
 */
package app.banner2

data class BannerNavigationLinkStateModel(
    val target: BannerLinkTarget,
    val url: String
)
