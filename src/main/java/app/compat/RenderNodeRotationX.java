/*
 * Sets a render node's rotation, in degrees, around the horizontal x axis.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeRotationX {
    public static void setRotationX(RenderNode renderNode, float rotationX) {
        renderNode.setRotationX(rotationX);
    }
}
