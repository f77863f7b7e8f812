/*
 * Pairs a stroke width with a color for painting one border side.
 */
package textfield.transform

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class Border(
    val strokeWidth: Dp,
    val color: Color
)
