/*
 * Renders a rounded, clickable image card whose picture Coil loads asynchronously, with a gradient
 * overlay that darkens it toward the bottom. The image and the overlay get the same placeholder
 * condition, which is true when the card is disabled or its state is Loading, so the two switch
 * together.
 */
package app.dashboard2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperSizes
import app.ui.extensions.defaultPlaceholder
import app.ui.extensions.noRippleClickable
import coil.compose.AsyncImage
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.ui.models.UiState

@Composable
fun imageCard(
    modifier: Modifier = Modifier,
    state: UiState = UiState.OK,
    image: String,
    imageType: ImageType,
    enabled: Boolean = true,
    clicked: () -> Unit,
) {

    // The corner radius uses the theme's regular spacing token instead of a fixed dp value.
    Box(
        modifier
            .clip(RoundedCornerShape(LocalSuperSizes.current.spacing.regular))
            .noRippleClickable({ clicked() }, true)
    )
    {
        // The placeholder painter is chosen by imageType: LANDSCAPE gets the landscape drawable
        // and every other type gets the square one. Crop fills the box and trims whatever
        // overflows.
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier
                .defaultPlaceholder(!enabled || state == UiState.Loading, RoundedCornerShape(4.dp))
                .fillMaxSize(),
            placeholder = if (imageType == ImageType.LANDSCAPE) painterResource(LocalSuperImages.current.placeholders.landscape) else painterResource(LocalSuperImages.current.placeholders.square),
            contentScale = ContentScale.Crop,
        )
        // This box is declared after the image, so it is drawn on top of it. It fades from fully
        // transparent at the top to 30% black at the bottom.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Black.copy(alpha = 0f),
                            Color.Black.copy(alpha = 0.3f)
                        )
                    )
                )
                .defaultPlaceholder(!enabled || state == UiState.Loading, RoundedCornerShape(4.dp))
        )
    }
}
