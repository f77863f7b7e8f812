/*
 * Immutable banner state with display text, colors, image address and a nested navigation link.
 */
package app.banner2

data class BannerConfigurationStateModel(
    val id: String,
    val title: String,
    val link: BannerNavigationLinkStateModel,
    val backgroundColor: String,
    val imageUrl: String,
)
