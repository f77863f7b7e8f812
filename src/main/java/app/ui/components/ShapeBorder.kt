package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** A border of the given width and colour drawn along the shape (written from its callers). */
fun Modifier.shapeBorder(width: Dp, color: Color, shape: Shape): Modifier = border(width, color, shape)
