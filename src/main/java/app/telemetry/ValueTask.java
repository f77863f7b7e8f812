/*
 * When executed, loads and returns the next batch of stored events for a destination from an
 * uploader's event store. As a playback event it only casts the listener.
 */
package app.telemetry;

import app.media.ListenerRegistry;
import app.sync.Guard;
import app.transport.Destination;
import app.upload.Uploader;

public final class ValueTask implements ListenerRegistry.Event, Guard.Section {
    public final Object first;
    public final Object second;

    public ValueTask(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) this.first;
        Destination destination = (Destination) this.second;
        return uploader.eventStore.loadBatch(destination);
    }

    @Override
    public void invoke(Object event) {
        ((PlaybackEventListener) event).getClass();
    }
}
