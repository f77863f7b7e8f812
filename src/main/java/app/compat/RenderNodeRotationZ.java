package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeRotationZ {
    public static void setRotationZ(RenderNode renderNode, float f) {
        // Degrees around the Z axis, passed through without clamping.
        renderNode.setRotationZ(f);
    }
}
