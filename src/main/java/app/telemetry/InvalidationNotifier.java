/*
 * Delivers a load error to a playback listener. Only the load data is kept, and onLoadError
 * receives just that, not the info, exception or flag.
 */
package app.telemetry;

import app.media.ListenerRegistry;
import app.source.LoadData;
import app.source.LoadInfo;

import java.io.IOException;

public final class InvalidationNotifier implements ListenerRegistry.Event {
    public final LoadData loadData;

    public InvalidationNotifier(PlaybackEventListener.EventInfo eventInfo, LoadInfo loadInfo, LoadData loadData, IOException error, boolean flag) {
        this.loadData = loadData;
    }

    @Override
    public void invoke(Object event) {
        LoadData data = this.loadData;
        ((PlaybackEventListener) event).onLoadError(data);
    }
}
