/*
 * Draws a 42dp round delete-cart button that shows a loader or an icon, based on the state model.
 * An enabled tap starts a short fade-and-shrink pulse and calls onClick.
 */
package app.cart.button

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cart4.DeleteCartIconButtonStateModel
import kotlinx.coroutines.launch
import ge.tnet.superapp.R
import app.ui.LoadingIndicator
import app.ui.extensions.clickable as customClickable
import app.theme.sizes.LocalSuperColors
@Composable
fun DeleteCartIconButtonComponent(
    modifier: Modifier = Modifier,
    configurationState: DeleteCartIconButtonStateModel,
    onClick: () -> Unit = {}
) {
    // Remembered so the animated value survives recomposition; it starts at 1, meaning fully
    // opaque and full width.
    val alpha = remember { Animatable(1f) }
    val coroutineScope = rememberCoroutineScope()
    val colors = LocalSuperColors.current
    Box(
        modifier = modifier
            .graphicsLayer {
                // One value drives both alpha and horizontal scale, so the pulse to 0.8 both dims
                // the button and narrows it to 80% width.
                this.alpha = alpha.value
                scaleX = alpha.value
            }
            .size(42.dp)
            .clip(CircleShape)
            .background(colors.surface.button)
            .customClickable({
                // When interaction is disabled the tap is ignored entirely: there is no pulse and
                // no onClick.
                if (configurationState.interactionEnabled) {
                    coroutineScope.launch {
                        alpha.AlphaPulseCoroutine()
                    }
                    // launch returns at once, so onClick runs as the pulse starts rather than
                    // after it finishes.
                    onClick()
                }
            }, true)
    ) {
        if (configurationState.displayDeleteCartLoader) {
            LoadingIndicator(
                Modifier.align(Alignment.Center),
                size = 24
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_cart_delete),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                tint = colors.icon.primary
            )
        }
    }
}
