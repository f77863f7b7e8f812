/*
 * Copies a media duration in milliseconds onto a platform PlaybackMetrics builder, and a track
 * change reason onto a TrackChangeEvent builder.
 */
package app.telemetry;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class MediaDurationMetrics {
    public static void applyMediaDuration(PlaybackMetrics.Builder builder, long mediaDurationMs) {
        builder.setMediaDurationMillis(mediaDurationMs);
    }

    public static void applyTrackChangeReason(TrackChangeEvent.Builder builder, int reason) {
        builder.setTrackChangeReason(reason);
    }
}
