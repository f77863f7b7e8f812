/*
 * Reads its second field as playback settings for a playback listener, or as a transaction that
 * goes with a gesture listener to scope.m. The int constructor argument is not kept.
 */
package app.telemetry;

import app.media.ListenerRegistry;
import app.player.PlaybackSettings;

import io.sentry.w1_2;

public final class GestureListenerTask implements ListenerRegistry.Event, w1_2 {
    public final Object first;
    public final Object second;

    public GestureListenerTask(Object obj, int i2, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void invoke(Object event) {
        ((PlaybackEventListener) event).onPlaybackSettingsChanged((PlaybackSettings) this.second);
    }

    @Override
    public final void b(io.sentry.j0_2 scope) {
        io.sentry.android.core.internal.gestures.d_2 listener = (io.sentry.android.core.internal.gestures.d_2) this.first;
        io.sentry.p0_2 transaction = (io.sentry.p0_2) this.second;
        listener.getClass();
        scope.m(new io.sentry.android.core.internal.gestures.c_2(scope, transaction, listener));
    }
}
