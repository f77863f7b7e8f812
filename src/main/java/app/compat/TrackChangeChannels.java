/*
 * Sets the audio channel count on a track-change metrics event builder.
 */
package app.compat;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeChannels {
    public static void setTrackChangeChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }
}
