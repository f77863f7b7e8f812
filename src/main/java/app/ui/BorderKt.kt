/*
 * Adds a border modifier: the color becomes a solid brush, and borderModifierLambda builds the
 * drawing each time the modifier is composed.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.Dp

/**
 * A zero width makes a hairline stroke, which the second border pass uses to trace the outer
 * outline.
 */
val defaultStroke = Stroke(0.0f)

fun Modifier.border(width: Dp, color: Color, shape: Shape): Modifier {
    val brush = SolidColor(color)
    return composed(NoInspectorInfo, borderModifierLambda(width, brush, shape))
}
