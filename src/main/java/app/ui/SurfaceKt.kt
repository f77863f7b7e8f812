/*
 * Draws a one dp high box whose background DottedShape cuts into dots, giving a dotted divider;
 * width sets the dot step, not the line length.
 */
package app.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
    // Whether the box spans the full width is left to conditional with enabled.
    Box(
        modifier.height(1.dp)
            .conditional(enabled) { this.fillMaxWidth() }
            .background(color, DottedShape(width))
    )
}
