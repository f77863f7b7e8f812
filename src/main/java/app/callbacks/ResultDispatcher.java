/*
 * Delivers one load event to the event listener of the forwarding listener's owner. result
 * supplies the Integer index and period id, and transport and context pass through as the load
 * info and load data.
 */
package app.callbacks;

import android.util.Pair;

import source.MediaSource;

public final class ResultDispatcher implements Runnable {
    public final SourceList.ForwardingListener listener;
    public final Pair result;
    public final source.LoadInfo transport;
    public final source.LoadData context;

    public ResultDispatcher(SourceList.ForwardingListener listener, Pair result, source.LoadInfo transport, source.LoadData context) {
        this.listener = listener;
        this.result = result;
        this.transport = transport;
        this.context = context;
    }

    @Override
    public void run() {
        // The casts on result are checked only when run executes, so a pair holding other types
        // fails here and not at construction.
        this.listener.owner.eventListener.onLoadEvent((Integer) this.result.first, (MediaSource.PeriodId) this.result.second, this.transport, this.context);
    }
}
