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
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import app.theme.sizes.SuperTheme

/**
 * Spinner stretched to fill the parent, backed by the overlay colour.
 */
@Composable
fun LoadingBar(
    color: Color = SuperTheme.LocalSuperColors.current.background.overlay,
    modifier: Modifier = Modifier.fillMaxSize()
) {
    Spinner(
        modifier = modifier,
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
        // Called as a member: a class that implements a composable function type is not one to the
        // runtime, which would call the plain invoke() it lacks.
        content = { LoaderContent(size, progress)() },
        color = color
    )
}

/**
 * The inline loader: the same turning loader image as Spinner, size dp wide, on a background that
 * is transparent unless the caller gives one.
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    size: Int = 62,
    color: Color = Color.Transparent
) {
    Spinner(modifier = modifier, color = color, size = size.toFloat())
}

/**
 * A ring of the given colours (a sweep from the first to the last) that turns once a second, size
 * wide: the small loader that takes an icon's place.
 */
@Composable
fun LoadingIndicator(
    size: Dp,
    colors: List<Color>,
    modifier: Modifier = Modifier
) {
    val rotation = rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            RepeatMode.Restart
        )
    )
    Canvas(modifier = modifier.size(size).testTag("loader")) {
        val stroke = this.size.minDimension / 8f
        rotate(rotation.value) {
            drawArc(
                brush = Brush.sweepGradient(colors),
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = Offset(stroke / 2f, stroke / 2f),
                size = Size(this.size.width - stroke, this.size.height - stroke),
                style = Stroke(width = stroke)
            )
        }
    }
}
