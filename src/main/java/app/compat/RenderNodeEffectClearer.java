/*
 * Removes any render effect from a render node by setting it to null.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeEffectClearer {
    public static void clearRenderEffect(RenderNode renderNode) {
        renderNode.setRenderEffect(null);
    }
}
