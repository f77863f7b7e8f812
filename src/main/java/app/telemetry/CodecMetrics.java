/*
 * Creates empty platform PlaybackStateEvent builders and copies a codec name onto a
 * TrackChangeEvent builder, leaving its other fields untouched.
 */
package app.telemetry;

import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

public final class CodecMetrics {
    public static PlaybackStateEvent.Builder newPlaybackStateBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    public static void applyCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }
}
