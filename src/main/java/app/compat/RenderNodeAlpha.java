/*
 * Sets a render node's alpha, where 0 is transparent and 1 is opaque.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeAlpha {
    public static void setRenderNodeAlpha(RenderNode renderNode, float alpha) {
        renderNode.setAlpha(alpha);
    }
}
