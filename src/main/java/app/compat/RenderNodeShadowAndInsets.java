/*
 * Unrelated pass-throughs that turn off overlapping rendering and set the spot shadow color on a
 * render node, set which apps may capture audio on an audio attributes builder, and set stable
 * insets on a window insets builder.
 */
package app.compat;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.media.AudioAttributes;
import android.view.WindowInsets;

public final class RenderNodeShadowAndInsets {
    public static void disableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }

    /**
     * The capture policy int is forwarded unchanged, with no check here.
     */
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
