package app.player.observer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import checks.ArgumentChecks;

import owner.LifecycleSource;

import state.MutableState;

/**
 * Clears the playing flag when the observed lifecycle pauses.
 */
public final class PlaybackPauseObserver implements LifecycleEventObserver {

    public final MutableState isPlayingState;

    public PlaybackPauseObserver(MutableState isPlaying) {
        this.isPlayingState = isPlaying;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, Lifecycle.Event event) {
        MutableState isPlaying = this.isPlayingState;
        ArgumentChecks.checkNotNull("$isPlaying", isPlaying);

        // Only ON_PAUSE is acted on, and it only ever sets false; no event here sets the flag back
        // to true.
        if (event == Lifecycle.Event.ON_PAUSE)
            isPlaying.setValue(false);
    }

}
