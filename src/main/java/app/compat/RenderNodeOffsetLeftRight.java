package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeOffsetLeftRight {
    public static void offsetLeftAndRight(RenderNode renderNode, int i) {
        // Moves left and right by the same pixel delta.
        renderNode.offsetLeftAndRight(i);
    }
}
