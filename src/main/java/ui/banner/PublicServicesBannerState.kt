/*
 * Banner state that pairs an image string with a url string, both non-null.
 */
package ui.banner

data class PublicServicesBannerState(
    val image: String,
    val url: String
)
