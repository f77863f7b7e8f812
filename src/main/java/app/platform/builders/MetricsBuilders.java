/*
 * Thin static wrappers over platform media metrics. One creates a new PlaybackMetrics.Builder, and
 * the other sets a sample MIME type on a TrackChangeEvent.Builder.
 */
package app.platform.builders;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class MetricsBuilders {
    public static PlaybackMetrics.Builder newPlaybackBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setSampleMimeType(mimeType);
    }
}
