/*
 * Takes event info, load info and load data but keeps none of them. Invoking it only casts the
 * given object to PlaybackEventListener.
 */
package app.telemetry;

import app.media.ListenerRegistry;
import app.source.LoadData;
import app.source.LoadInfo;

public final class LoaderConsumer implements ListenerRegistry.Event {
    public LoaderConsumer(PlaybackEventListener.EventInfo eventInfo, LoadInfo loadInfo, LoadData loadData) {}

    @Override
    public void invoke(Object event) {
        ((PlaybackEventListener) event).getClass();
    }
}
