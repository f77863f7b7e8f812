/*
 * When executed, passes a batch of events to an uploader's event store through recordSuccess. As a
 * playback event, both variants only cast the listener.
 */
package app.telemetry;

import app.media.ListenerRegistry;
import app.sync.Guard;
import app.upload.Uploader;

public final class IterableTask implements ListenerRegistry.Event, Guard.Section {
    public final int variant;
    public final Object first;
    public final Object second;

    @Override
    public void invoke(Object invocation) {
        switch (this.variant) {
            case 0:
                ((PlaybackEventListener) invocation).getClass();
                return;
            default:
                ((PlaybackEventListener) invocation).getClass();
                return;
        }
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) this.first;
        Iterable iterable = (Iterable) this.second;
        // The iterable goes to recordSuccess as given, and execute always returns null.
        uploader.eventStore.recordSuccess(iterable);
        return null;
    }

    public IterableTask(Object obj, int i2, Object obj2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
    }
}
