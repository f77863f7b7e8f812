/*
 * Copies a bitrate value onto a platform TrackChangeEvent builder.
 */
package app.telemetry;

import android.media.metrics.TrackChangeEvent;

public final class BitrateMetrics {
    public static void applyBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }
}
