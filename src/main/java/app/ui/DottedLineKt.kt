/*
 * Draws a solid Material Divider, not a dotted one, taking its default color and thickness from
 * the app theme locals.
 */
package app.ui

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.sizes.LocalAppColors
import theme.LocalAppSizes

@Composable
fun DottedLine(
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.divider.secondary,
    strokeWidth: Dp = LocalAppSizes.current.border.thin
) {
    Divider(modifier, color, strokeWidth)
}
