/*
 * Adapts one target to two callbacks. After an iteration, it wraps the collected flags in an
 * Events object and passes it to the given listener's onEvents. As v1_2.a_2, it calls t on a j0_2
 * target.
 */
package app.callbacks;

import io.sentry.t1_2;
import io.sentry.v1_2;

public final class ListenerAdapter
        implements mediautil.ListenerSet.FinishedEvent, v1_2.a_2 {
    public final Object target;

    public ListenerAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void a(t1_2 value) {
        ((io.sentry.j0_2) target).t(new t1_2());
    }

    @Override
    public void onIterationFinished(Object listenerObject, player.FlagSet flags) {
        PlayerImpl player = (PlayerImpl) target;
        player.Player.Listener listener = (player.Player.Listener) listenerObject;
        player.Player.Events events = new player.Player.Events(flags);
        // getClass throws NullPointerException when target is null, before the listener is called.
        player.getClass();
        listener.onEvents(events);
    }
}
