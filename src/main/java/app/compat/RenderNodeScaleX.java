/*
 * Sets a render node's horizontal scale factor, where 1 keeps its width unchanged.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeScaleX {
    public static void setScaleX(RenderNode renderNode, float scaleX) {
        renderNode.setScaleX(scaleX);
    }
}
