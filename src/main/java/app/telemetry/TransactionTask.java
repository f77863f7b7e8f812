package app.telemetry;

import app.media.ListenerRegistry;
import app.sync.Guard;
import app.upload.Uploader;
import app.work.WorkCallback;

import io.sentry.w1_2;

/**
 * One slot serves two roles: b reads it as a d0_2 whose F field takes scope.z(), and execute reads
 * it as an Uploader.
 */
public final class TransactionTask implements ListenerRegistry.Event, Guard.Section, WorkCallback, w1_2 {
    public final Object transaction;

    public TransactionTask(Object obj) {
        this.transaction = obj;
    }

    @Override
    public void invoke(Object event) {
        ((PlaybackEventListener) event).getClass();
    }

    @Override
    public final void b(io.sentry.j0_2 scope) {
        do0.d0_2 transactionRef = (do0.d0_2) this.transaction;
        do0.l_2.f("$transaction", transactionRef);
        do0.l_2.f("it", scope);
        transactionRef.F = scope.z();
    }

    @Override
    public Object execute() {
        ((Uploader) this.transaction).healthStore.reset();
        return null;
    }
}
