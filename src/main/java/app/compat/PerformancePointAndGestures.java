package app.compat;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.media.MediaCodecInfo;
import android.view.WindowInsets;

public final class PerformancePointAndGestures {
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint newPerformancePoint(int i, int i2, int i3) {
        // The arguments are width, height and frame rate, in the platform constructor's order.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(i, i2, i3);
    }

    public static void offsetTopAndBottom(RenderNode renderNode, int i) {
        // Moves top and bottom by the same pixel delta.
        renderNode.offsetTopAndBottom(i);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }
}
