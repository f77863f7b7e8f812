/*
 * Sets a render node's rotation, in degrees, around the z axis within the screen plane.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeRotationZ {
    public static void setRotationZ(RenderNode renderNode, float rotationZ) {
        renderNode.setRotationZ(rotationZ);
    }
}
