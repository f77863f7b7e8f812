package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeRotationX {
    public static void setRotationX(RenderNode renderNode, float f) {
        // Degrees around the X axis, passed through unchanged.
        renderNode.setRotationX(f);
    }
}
