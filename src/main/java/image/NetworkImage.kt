package image

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.theme.sizes.LocalSuperImages
import app.ui.image.RemoteImage
import ge.tnet.superapp.core.api.model.image.ImageType

/**
 * An image from [url] at an optional fixed [size]. Without an explicit [placeholder], an [imageType]
 * picks the theme's placeholder of that shape (landscape, else square), shown while loading and
 * when the image fails.
 */
@Composable
fun NetworkImage(
    url: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = placeholder,
    contentScale: ContentScale = ContentScale.Crop,
    size: Dp? = null,
    imageType: ImageType? = null,
) {
    val typePlaceholder = imageType?.let {
        val placeholders = LocalSuperImages.current.placeholders
        painterResource(if (it == ImageType.LANDSCAPE) placeholders.landscape else placeholders.square)
    }
    RemoteImage(
        url = url,
        modifier = if (size != null) modifier.size(size) else modifier,
        placeholder = placeholder ?: typePlaceholder,
        error = error ?: typePlaceholder,
        contentScale = contentScale,
    )
}
