/*
 * Loads a remote image from a url with Coil and shows it cropped to a fixed 34 dp circle over a
 * background color, which defaults to the theme's primary background.
 */
package app.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
@Composable
fun TemplateImage(
    modifier: Modifier = Modifier,
    url: String,
    backgroundColor: Color = LocalSuperColors.current.background.primary,
) {
    val shape = CircleShape

    // The caller's modifier comes first, then the 34 dp size, the circular clip and the
    // background; clipping before drawing the background keeps the fill inside the circle.
    val boxModifier = modifier
        .size(34.dp)
        .clip(shape)
        .background(backgroundColor)

    val context = LocalContext.current
    // The request is built again on every recomposition. Disk caching lets repeated loads of the
    // same url be served from disk, and crossfade fades the loaded image in over the placeholder.
    val imageRequest = ImageRequest.Builder(context)
        .data(url)
        .diskCachePolicy(CachePolicy.ENABLED)
        .crossfade(true)
        .build()

    // FillBounds stretches the image to fill the box without keeping its aspect ratio, and the
    // inner clip keeps the image itself circular.
    Box(
        modifier = boxModifier
    ) {
        // The same placeholder image is shown while loading and when loading fails
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().clip(shape),
            placeholder = painterResource(
                LocalSuperImages.current.placeholders.placeholder
            ),
            error = painterResource(
                LocalSuperImages.current.placeholders.placeholder
            ),
            contentScale = ContentScale.FillBounds,
        )
    }
}
