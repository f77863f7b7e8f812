/*
 * Builds a graphics-layer block that scales a dot uniformly: full size when selected, 0.7 when
 * flagged at either window edge, otherwise 0.9.
 */
package app.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

fun PageScaleLambda(isSelected: Boolean, isAdjacent: Boolean, isEdge: Boolean): GraphicsLayerScope.() -> Unit =
    {
        val scale = when {
            isSelected -> 1f
            isAdjacent || isEdge -> 0.7f
            else -> 0.9f
        }
        scaleX = scale
        scaleY = scale
    }
