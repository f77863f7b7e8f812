/*
 * Enables overlapping rendering on a render node and returns the platform's result, which is true
 * only when the value actually changed.
 */
package app.compat;

import android.graphics.RenderNode;

public final class OverlappingRenderingSetter {
    public static boolean enableOverlappingRenderingResult(RenderNode renderNode) {
        return renderNode.setHasOverlappingRendering(true);
    }
}
