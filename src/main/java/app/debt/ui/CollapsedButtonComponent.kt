/*
 * Draws an arrow icon whose rotation shows whether a section is expanded. When the section is not
 * locked, a tap reports the click and plays a short shrink-and-restore animation. The rotation
 * eases to 0 degrees only when isExpanded is exactly true, so both null and false give 180. The
 * remembered scale Animatable keeps its value across recompositions. While locked, taps do nothing
 * and the icon's circular placeholder is made visible.
 */
package app.debt.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import app.ui.extensions.clickable
import app.ui.extensions.defaultPlaceholder
import ge.tnet.superapp.R
import kotlinx.coroutines.launch

@Composable
fun CollapsedButtonComponent(
    isExpanded: Boolean?,
    isLocked: Boolean,
    onCollapsedClick: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Starts at full size and is read in the scale modifier below, so each animation frame redraws
    // the image at the current value.
    val scale = remember { Animatable(1f) }

    val rotationState by animateFloatAsState(
        targetValue = if (isExpanded == true) 0F else 180f,
        animationSpec = tween(durationMillis = 300),
        label = ""
    )

    Image(
        painter = painterResource(id = R.drawable.ic_expandable_up),
        contentDescription = null,
        modifier = Modifier
            .scale(scale.value)
            .graphicsLayer { rotationZ = rotationState }
            .clickable(enabled = true, onClick = {
                if (!isLocked) {
                    // The callback fires before the animation starts, so the caller is notified at
                    // once rather than after the 600 ms press effect.
                    onCollapsedClick()
                    // Briefly shrink the button, then restore its size
                    coroutineScope.launch {
                        // Suspends for 300 ms while shrinking to 0.8f, and only then does the next
                        // call run.
                        scale.animateTo(
                            targetValue = 0.8f,
                            animationSpec = tween(durationMillis = 300)
                        )
                        // Runs after the shrink finishes and takes another 300 ms to grow back to
                        // 1f, for 600 ms in total per tap.
                        scale.animateTo(
                            targetValue = 1f,
                            animationSpec = tween(durationMillis = 300)
                        )
                    }
                }
            })
            .defaultPlaceholder(
                visible = isLocked,
                shape = CircleShape
            )
    )
}
