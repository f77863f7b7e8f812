/*
 * Loads a remote image with Coil's AsyncImage at full width and a caller-given height, with disk
 * caching and crossfade on. When blurring is requested, the app's bitmap blur is wrapped as a Coil
 * Transformation whose cache key is the blur's label. The loading placeholder and the error image
 * are chosen from the theme's placeholder drawables by image type and the tint flag.
 */
package gallery.image

import android.graphics.Bitmap
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.theme.sizes.LocalSuperImages
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Size
import coil.transform.Transformation
import app.blur.BitmapBlurTransformation
import ge.tnet.superapp.core.api.model.image.ImageType

@Composable
fun NetworkImage(
    imageUrl: String,
    height: Dp,
    imageType: ImageType,
    contentScale: ContentScale = ContentScale.Crop,
    isLandscapeTint: Boolean = true,
    backgroundColor: Color? = null,
    isBlurred: Boolean = false
) {
    val localContext = LocalContext.current
    // Recreated only when isBlurred or imageUrl changes; the captured context is not a key.
    val transformations = remember(isBlurred, imageUrl) {
        if (isBlurred) listOf(BitmapBlurTransformation(localContext).let { blur ->
            object : Transformation {
                // Coil uses this key to tell transformed results apart in its memory cache.
                override val cacheKey: String get() = blur.label
                override suspend fun transform(input: Bitmap, size: Size): Bitmap = blur.transform(input)
            }
        }) else emptyList()
    }

    // Built anew on every recomposition, unlike the transformations list.
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(imageUrl)
        .diskCachePolicy(CachePolicy.ENABLED)
        .crossfade(enable = true)
        .transformations(transformations)
        .build()

    val networkModifier = Modifier
        .fillMaxWidth()
        .height(height)

    // Placeholder shown while loading: a themed drawable when tinting, otherwise the optional colour
    val background = when {
        // Order matters: any tinted non-landscape image takes the square drawable, so
        // backgroundColor is used only when isLandscapeTint is false.
        imageType == ImageType.LANDSCAPE && isLandscapeTint ->
            painterResource(LocalSuperImages.current.placeholders.landscape)

        isLandscapeTint ->
            painterResource(LocalSuperImages.current.placeholders.square)

        backgroundColor != null -> ColorPainter(backgroundColor)
        else -> null
    }
    // Unlike the loading placeholder, the error image is always a drawable; with tinting off, even
    // a landscape image falls back to the square one.
    val errorPlaceholder = if (imageType == ImageType.LANDSCAPE && isLandscapeTint) {
        painterResource(LocalSuperImages.current.placeholders.landscape)
    } else {
        painterResource(LocalSuperImages.current.placeholders.square)
    }

    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = networkModifier,
        placeholder = background,
        error = errorPlaceholder,
        contentScale = contentScale
    )
}
