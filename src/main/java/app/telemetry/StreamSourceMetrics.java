/*
 * Copies a stream source value onto a platform PlaybackMetrics builder.
 */
package app.telemetry;

import android.media.metrics.PlaybackMetrics;

public final class StreamSourceMetrics {
    public static void applyStreamSource(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }
}
