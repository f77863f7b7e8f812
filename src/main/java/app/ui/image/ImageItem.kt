/*
 * Shows one banner image from PublicServicesBannerState at the theme's banner width and the full
 * available height, cropped to fill. Tapping it passes the state's url to onClick. The image loads
 * through a Coil ImageRequest with disk caching enabled, and the same placeholder drawable is
 * shown while loading and on error.
 */
package app.ui.image

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperSizes
import app.ui.extensions.clickable
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import ui.banner.PublicServicesBannerState as BannerState

@Composable
fun ImageItem(
    modifier: Modifier = Modifier,
    state: BannerState,
    onClick: (String) -> Unit,
) {
    // The Coil ImageRequest builder needs a Context.
    val context = LocalContext.current
    // The picture comes from state.image, while a click reports state.url.
    AsyncImage(
        modifier = modifier
            .fillMaxHeight()
            .width(LocalSuperSizes.current.components.bannerWidth)
            .clickable({ onClick(state.url) }, true),
        model = ImageRequest.Builder(context)
            .data(state.image)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build(),
        contentDescription = null,
        placeholder = painterResource(LocalSuperImages.current.placeholders.placeholder),
        error = painterResource(LocalSuperImages.current.placeholders.placeholder),
        contentScale = ContentScale.Crop,
    )
}
