/*
 * Reads one rounded corner of a window, records dropped video frames on playback metrics, and has
 * a method that does nothing.
 */
package app.compat;

import android.media.metrics.PlaybackMetrics;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class WindowCornerAndMetrics {
    public static RoundedCorner getRoundedCorner(WindowInsets windowInsets) {
        // The corner position is fixed at 0. The platform returns null when there is no rounded
        // corner at that position.
        return windowInsets.getRoundedCorner(0);
    }

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int framesDropped) {
        builder.setVideoFramesDropped(framesDropped);
    }

    // Intentionally empty.
    public static void noop() {
    }
}
