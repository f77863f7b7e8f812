package app.ui.shape

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/**
 * A rounded rectangle whose four corner radii are given in pixels, in the order the ticket cells
 * pass them: top left, top right, bottom left, bottom right (written from app/ticket/SelvoDor.kt).
 */
class CornerRadiusShape(
    val topLeft: Float,
    val topRight: Float,
    val bottomLeft: Float,
    val bottomRight: Float,
) : Shape by RoundedCornerShape(CornerSize(topLeft), CornerSize(topRight), CornerSize(bottomRight), CornerSize(bottomLeft))
