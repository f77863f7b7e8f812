/*
 * Lifecycle observer that sets a shared Compose playing flag to false when its owner receives
 * ON_PAUSE; every other event leaves the flag as it is.
 */
package app.player.observer;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Objects;

public final class PlaybackPauseObserver implements LifecycleEventObserver {

    public final MutableState<Boolean> isPlayingState;

    public PlaybackPauseObserver(MutableState<Boolean> isPlaying) {
        this.isPlayingState = isPlaying;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        MutableState<Boolean> isPlaying = this.isPlayingState;
        Objects.requireNonNull(isPlaying, "$isPlaying");

        // Only pausing clears the flag; resuming never sets it back to true, so restarting is left
        // to whoever else writes the flag.
        if (event == Lifecycle.Event.ON_PAUSE)
            isPlaying.setValue(false);
    }

}
