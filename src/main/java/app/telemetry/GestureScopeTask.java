/*
 * Wraps a gesture listener and the scope it is called with in a TransactionBinder and hands that
 * to scope.m. As a playback event it only casts the listener.
 */
package app.telemetry;

import app.configstore.TransactionBinder;
import app.media.ListenerRegistry;

import io.sentry.w1_2;

public final class GestureScopeTask implements ListenerRegistry.Event, w1_2 {
    public final Object first;

    public GestureScopeTask(Object obj) {
        this.first = obj;
    }

    @Override
    public void invoke(Object event) {
        ((PlaybackEventListener) event).getClass();
    }

    @Override
    public final void b(final io.sentry.j0_2 scope) {
        io.sentry.android.core.internal.gestures.d_2 listener = (io.sentry.android.core.internal.gestures.d_2) this.first;
        listener.getClass();
        scope.m(new TransactionBinder(listener, scope));
    }
}
