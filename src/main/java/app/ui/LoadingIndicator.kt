package app.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.sizes.SuperTheme

/**
 * Spinner stretched to fill the parent, backed by the overlay colour.
 */
@Composable
fun LoadingBar(
    color: Color = SuperTheme.LocalSuperColors.current.background.overlay
) {
    Spinner(
        modifier = Modifier.fillMaxSize(),
        color = color
    )
}

@Composable
fun Spinner(
    modifier: Modifier = Modifier,
    color: Color = SuperTheme.LocalSuperColors.current.background.overlay,
    size: Float = 62f
) {
    // size is taken as dp by LoaderContent, so the default image is 62.dp.
    val infiniteTransition = rememberInfiniteTransition()
    // The angle climbs linearly from 0 to 360 over 2000 ms, then restarts. That is one turn every
    // 2 s, or 180 degrees per second.
    val progress = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 2000,
                easing = LinearEasing,
            ),
            RepeatMode.Restart
        )
    )

    // progress is passed as State, not its value, so this composable is not recomposed every
    // frame.
    androidx.compose.material.Surface(
        modifier = modifier,
        content = LoaderContent(size, progress),
        color = color
    )
}
