package app.passcode.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** The user's picture from [imageUrl]; [defaultImage] while it loads, when it fails or when there is none. */
@Composable
internal fun ContentSlot(
    imageUrl: String,
    modifier: Modifier = Modifier,
    contentDescription: String?,
    defaultImage: Painter,
    contentScale: ContentScale,
) {
    AsyncImage(
        model = imageUrl.ifEmpty { null },
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = defaultImage,
        error = defaultImage,
        fallback = defaultImage,
        contentScale = contentScale,
    )
}
