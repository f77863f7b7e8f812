package widgets

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** A [width] stroke of [color] drawn along [shape]'s outline, inside the bounds. */
fun Modifier.strokeBorder(width: Dp, color: Color, shape: Shape): Modifier =
    this.border(width = width, color = color, shape = shape)
