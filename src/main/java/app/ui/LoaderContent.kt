/*
 * Draws the loader drawable as a circle size dp wide, centred in a box tagged "loader" for tests.
 * The progress state turns it, in degrees. The state is read only inside RotationLayerBlock, so
 * each animation frame updates the layer's rotation without recomposing this content.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ge.tnet.superapp.R

class LoaderContent(
    private val size: Float,
    private val progress: State<Float>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier.testTag("loader"),
            contentAlignment = Alignment.Center
        ) {
            // The circular clip hides anything outside the circle while the image turns.
            Image(
                painter = painterResource(id = R.drawable.ic_loader),
                contentDescription = null,
                modifier = Modifier
                    .size(size.dp)
                    .clip(CircleShape)
                    .graphicsLayer(RotationLayerBlock(progress))
            )
        }
    }
}
