/*
 * Graphics-layer block that copies its constructed alpha into the layer's alpha.
 */
package app.numpad

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsAlphaSetter(val alpha: Float):(GraphicsLayerScope)->Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
       graphicsLayer.alpha = alpha
    }

}
