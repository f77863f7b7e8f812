package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.extensions.conditional
import app.theme.sizes.LocalAppColors
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.divider.primary,
    enabled: Boolean = true,
    width: Dp = 3.dp
) {
    // The colour is clipped to DottedShape, so only the dots are painted. Here width is the dot
    // step, not a thickness.
    Box(
        g_2.i(modifier, 1f)
            .conditional(enabled) { g_2.h(this) }
            .background(color, DottedShape(width))
    )
}
