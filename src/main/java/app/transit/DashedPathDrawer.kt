/*
 * Draw callback that outlines its drawing area with a grey dashed rectangle; it is passed as a
 * Canvas onDraw.
 */
package app.transit

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * The rectangle starts 5px in, and its size is the area minus 5. On a 200×100 area it spans x 5 to
 * 200 and y 5 to 100, with 10px dashes and 10px gaps.
 */
val DashedPathDrawer: (DrawScope) -> Unit = { drawScope ->
    // Define the dash intervals and spacing
    val intervals = floatArrayOf(10f, 10f)

    val pathEffect = PathEffect.dashPathEffect(
        intervals, 0f // Start the pattern without offset
    )

    val topLeft = Offset(5f, 5f)
    val size = Size(
        drawScope.size.width  - 5f,
        drawScope.size.height - 5f
    )

    // Draw a dashed rectangle outline
    drawScope.drawRect(
        color = Color.Gray,
        topLeft = topLeft,
        size = size,
        style = Stroke(width = 5f, miter = 0f, pathEffect = pathEffect)
    )
}
