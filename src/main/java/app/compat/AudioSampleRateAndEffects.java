/*
 * Static pass-throughs: one sets the sample rate on a track-change metrics builder, and the other
 * removes any render effect from a view by passing null.
 */
package app.compat;

import android.media.metrics.TrackChangeEvent;
import android.view.View;

public final class AudioSampleRateAndEffects {
    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int sampleRate) {
        builder.setAudioSampleRate(sampleRate);
    }

    public static void clearRenderEffect(View view) {
        view.setRenderEffect(null);
    }
}
