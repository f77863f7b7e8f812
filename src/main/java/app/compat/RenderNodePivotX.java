/*
 * Sets the x coordinate of the point a render node scales and rotates around.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodePivotX {
    public static void setPivotX(RenderNode renderNode, float pivotX) {
        renderNode.setPivotX(pivotX);
    }
}
