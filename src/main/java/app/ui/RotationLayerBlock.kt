/*
 * Graphics-layer block that sets the layer's Z rotation, in degrees, to the state's current value
 * each time the layer updates.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class RotationLayerBlock(private val rotation: State<Float>) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.rotationZ = rotation.value
    }
}
