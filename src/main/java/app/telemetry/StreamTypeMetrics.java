/*
 * Copies a stream type onto a platform PlaybackMetrics builder, and always marks a
 * TrackChangeEvent builder's track state as on.
 */
package app.telemetry;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class StreamTypeMetrics {
    public static void applyStreamType(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }

    public static void applyTrackState(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }
}
