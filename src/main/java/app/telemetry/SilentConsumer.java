/*
 * Keeps none of its constructor arguments. Invoking it only casts the given object to
 * PlaybackEventListener.
 */
package app.telemetry;

import app.media.ListenerRegistry;

public final class SilentConsumer implements ListenerRegistry.Event {
    public SilentConsumer(int value, PlaybackEventListener.EventInfo eventInfo, boolean flag) {}

    @Override
    public void invoke(Object event) {
        ((PlaybackEventListener) event).getClass();
    }
}
