/*
 * Graphics-layer block that writes the captured alpha into the layer scope each time it is
 * invoked.
 */
package app.ui.counter

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerAlpha(val alpha: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(p1: GraphicsLayerScope) {
        p1.alpha = alpha
    }
}
