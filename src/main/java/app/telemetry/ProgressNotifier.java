/*
 * Forwards a bandwidth estimate to a playback listener. The event info, count and total from
 * construction go to onBandwidthEstimate, and the fourth constructor argument is not kept.
 */
package app.telemetry;

import app.media.ListenerRegistry;

public final class ProgressNotifier implements ListenerRegistry.Event {
    public final PlaybackEventListener.EventInfo eventInfo;
    public final int count;
    public final long total;

    public ProgressNotifier(PlaybackEventListener.EventInfo eventInfo, int count, long total, long extra) {
        this.eventInfo = eventInfo;
        this.count = count;
        this.total = total;
    }

    @Override
    public void invoke(Object event) {
        long total = this.total;
        ((PlaybackEventListener) event).onBandwidthEstimate(this.eventInfo, this.count, total);
    }
}
