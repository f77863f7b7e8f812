/*
 * Sets the color of the ambient shadow a render node casts, as an ARGB int.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeAmbientShadow {
    public static void setAmbientShadowColor(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }
}
