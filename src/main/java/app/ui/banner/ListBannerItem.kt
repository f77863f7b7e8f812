/*
 * Shows one banner image that fills the list's width, with its height following the image's aspect
 * ratio and its corners clipped to the theme's radius. A tap passes the banner's url up to the
 * caller.
 */
package app.ui.banner

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.theme.sizes.SuperTheme
import app.ui.extensions.clickable
import coil.compose.AsyncImage
import ui.banner.PublicServicesBannerState

/**
 * A list's banner row: the banner's image across the list's width; a tap hands the banner's url to
 * [onClickListener].
 */
@Composable
fun ListBannerItem(
    image: PublicServicesBannerState,
    onClickListener: (url: String) -> Unit,
) {
    // The clip comes before the click modifier, so the tap ripple stays inside the rounded
    // corners. The null content description leaves the image without spoken text.
    AsyncImage(
        model = image.image,
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(SuperTheme.LocalSuperImages.current.spacing.cornerRadius))
            .clickable(onClick = { onClickListener(image.url) }, enabled = true),
    )
}
