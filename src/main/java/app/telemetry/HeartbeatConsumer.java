/*
 * Keeps only the object argument, dropping the event info and time. Invoking it only casts the
 * given listener.
 */
package app.telemetry;

import app.media.ListenerRegistry;

public final class HeartbeatConsumer implements ListenerRegistry.Event {
    public final Object value;

    public HeartbeatConsumer(PlaybackEventListener.EventInfo eventInfo, Object obj, long time) {
        this.value = obj;
    }

    @Override
    public void invoke(Object event) {
        ((PlaybackEventListener) event).getClass();
    }
}
