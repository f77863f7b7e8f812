/*
 * Draws a remote icon in one of two ways: at the exact size given by an ImageSizeModel or, when no
 * model is given, centered inside a colored circle of the theme's medium icon size.
 */
package app.dashboard2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import ge.tnet.superapp.core.api.model.image.ImageSizeModel
import app.theme.sizes.LocalSuperSizes
import app.ui.image.RemoteImage as RemoteIcon

@Composable
internal fun IconImage(
    modifier: Modifier = Modifier, icon: String, model: ImageSizeModel? = null, color: Color
) {
    // With a model, the icon is sized straight from its width and height in dp, so 24 and 16 give
    // 24 by 16 dp. In this branch, color is not used.
    if (model != null) RemoteIcon(
        url = icon,
        modifier = Modifier.size(model.width.dp, model.height.dp),
        contentScale = ContentScale.Fit,
    )
    else Box(
        modifier = modifier
            .size(LocalSuperSizes.current.icon.medium)
            .clip(CircleShape)
            .background(color)
            .padding(LocalSuperSizes.current.spacing.small)
    ) {
        RemoteIcon(
            url = icon,
            modifier = Modifier
                .align(Alignment.Center)
                .size(LocalSuperSizes.current.icon.medium),
            contentScale = ContentScale.Fit,
        )
    }
}
