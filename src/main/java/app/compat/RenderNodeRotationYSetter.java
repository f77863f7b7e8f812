/*
 * Sets a render node's rotation, in degrees, around the vertical y axis.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeRotationYSetter {
    public static void setRotationY(RenderNode renderNode, float rotationY) {
        renderNode.setRotationY(rotationY);
    }
}
