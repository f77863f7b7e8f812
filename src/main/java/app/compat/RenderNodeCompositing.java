/*
 * Forces a render node onto its own compositing layer with no layer Paint, and sets its elevation.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeCompositing {
    public static void enableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }

    public static void setRenderNodeElevation(RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }
}
