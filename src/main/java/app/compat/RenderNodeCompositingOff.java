/*
 * Removes a render node's forced compositing layer, undoing
 * RenderNodeCompositing.enableCompositingLayer, and sets system window insets on a window insets
 * builder.
 */
package app.compat;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class RenderNodeCompositingOff {
    public static void disableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }
}
