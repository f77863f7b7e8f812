/*
 * Copies a playback type onto a platform PlaybackMetrics builder and a container MIME type onto a
 * TrackChangeEvent builder, unchanged.
 */
package app.telemetry;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class PlaybackTypeMetrics {
    public static void applyPlaybackType(PlaybackMetrics.Builder builder, int playbackType) {
        builder.setPlaybackType(playbackType);
    }

    public static void applyContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setContainerMimeType(mimeType);
    }
}
