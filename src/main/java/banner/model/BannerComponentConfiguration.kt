/*
 * Carries the list of banner items that configures a banner component.
 */
package banner.model

data class BannerComponentConfiguration(
    val banners: List<BannerItem>
)
