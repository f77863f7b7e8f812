/*
 * Sets the width on a track-change metrics event builder.
 */
package app.compat;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeWidth {
    public static void setWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }
}
