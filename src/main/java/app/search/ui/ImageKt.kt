/*
 * Loads an image whose source is the title string into a 54 dp wide, rounded, bordered thumbnail,
 * cropped to fill. Landscape types get a 32 dp height and the landscape placeholder; every other
 * type, including null, gets a 54 dp square and the square placeholder.
 */
package app.search.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import ge.tnet.superapp.core.api.model.image.ImageType
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
@Composable
fun ImageCard(
    title: String?,
    type: ImageType?,
) {
    val context = LocalContext.current
    val builder = ImageRequest.Builder(context)
    // The title string, not a separate image field, is the request data Coil fetches.
    builder.data(title)
    // Lets Coil read and write this image in its disk cache.
    builder.diskCachePolicy(CachePolicy.ENABLED)
    val request = builder.build()
    // Clip and border use the same 4 dp rounded shape so the border follows the clipped corners.
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .width(54.dp)
            .border(
                1.dp,
                LocalSuperColors.current.surface.color,
                RoundedCornerShape(4.dp),
            )
            .height(if (type == ImageType.LANDSCAPE) 32.dp else 54.dp),
        placeholder =
            if (type == ImageType.LANDSCAPE) {
                // The same drawable per type serves as the placeholder while loading and as the
                // error image on failure.
                painterResource(LocalSuperSizes.current.placeholders.landscape)
            } else {
                painterResource(LocalSuperSizes.current.placeholders.square)
            },
        error =
            if (type == ImageType.LANDSCAPE) {
                painterResource(LocalSuperSizes.current.placeholders.landscape)
            } else {
                painterResource(LocalSuperSizes.current.placeholders.square)
            },
        contentScale = ContentScale.Crop,
    )
}
