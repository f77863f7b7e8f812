/*
 * Shifts a render node horizontally by adding the offset to both left and right, so its width is
 * kept.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeOffsetLeftRight {
    public static void offsetLeftAndRight(RenderNode renderNode, int offset) {
        renderNode.offsetLeftAndRight(offset);
    }
}
