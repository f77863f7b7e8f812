/*
 * Runs one deferred call chosen by kind, casting its three untyped slots to whatever that call
 * needs. Kind 0 reports a source error to the event listener of the forwarding listener's owner.
 * The default kind passes the slots to GaugeManager.c.
 */
package app.callbacks;

import android.util.Pair;

import com.google.firebase.perf.session.gauges.GaugeManager;

import db.InterceptedDatabase;

import java.util.List;

import source.MediaSource;

public final class ErrorRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object error;

    /**
     * Arguments arrive as first, second, error, then kind.
     */
    public ErrorRunnable(Object first, Object second, Object error, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.error = error;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                SourceList.ForwardingListener worker = (SourceList.ForwardingListener) first;
                Pair pair = (Pair) second;
                // The pair holds the Integer index and the period id. error must be an Exception,
                // or the cast throws when run executes, not when the object is built.
                worker.owner.eventListener.onSourceError((Integer) pair.first, (MediaSource.PeriodId) pair.second, (Exception) error);
                break;
            }
            case 1: {
                InterceptedDatabase database = (InterceptedDatabase) first;
                String sql = (String) second;
                List inputArguments = (List) error;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sql, "$sql");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputArguments, "$inputArguments");
                throw null;
            }
            default:
                // Here the error slot carries a process state rather than an exception, so the
                // slot names only fit kind 0.
                GaugeManager.c((GaugeManager) first, (String) second, (appstate.ProcessState) error);
                return;
        }
    }
}
