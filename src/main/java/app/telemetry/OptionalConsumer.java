/*
 * Keeps neither constructor argument. Invoking it only casts the given object to
 * PlaybackEventListener.
 */
package app.telemetry;

import app.media.ListenerRegistry;

public final class OptionalConsumer implements ListenerRegistry.Event {
    public OptionalConsumer(PlaybackEventListener.EventInfo eventInfo, boolean flag) {}

    @Override
    public void invoke(Object event) {
        ((PlaybackEventListener) event).getClass();
    }
}
