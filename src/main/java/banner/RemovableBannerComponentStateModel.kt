/*
 * Immutable state for one removable banner: display flags, image, placeholder colour, and where
 * its link leads.
 */
package banner

import app.banner2.BannerLinkTarget as BannerTarget

data class RemovableBannerComponentStateModel(
    val id: String,
    val displayBanner: Boolean,
    val imageUrl: String,
    val displayPlaceholder: Boolean,
    val placeholderColor: String,
    val linkUrl: String,
    val target: BannerTarget,
)
