/*
 * Graphics-layer block that sets the layer's alpha to the given value.
 */
package app.numpad

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsAlphaLayer(val alpha: Float): (GraphicsLayerScope)->Unit{
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = alpha
    }
}
