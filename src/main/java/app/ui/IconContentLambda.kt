/*
 * Returns composable content that draws the painter for icon, tinted with color, with no content
 * description.
 */
package app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import resources.iconPainter

fun iconContent(icon: Int?, color: Color): @Composable () -> Unit = {
    Icon(iconPainter(icon), null, tint = color)
}
