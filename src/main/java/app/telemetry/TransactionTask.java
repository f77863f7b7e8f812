/*
 * Reads its single field as a Kotlin ObjectRef when called as a Sentry scope callback, storing
 * scope.z() in it for the caller. When executed, it reads the field as an Uploader, resets the
 * uploader's health store and returns null.
 */
package app.telemetry;

import app.media.ListenerRegistry;
import app.sync.Guard;
import app.upload.Uploader;
import app.work.WorkCallback;

import io.sentry.w1_2;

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
        kotlin.jvm.internal.Ref.ObjectRef transactionRef = (kotlin.jvm.internal.Ref.ObjectRef) this.transaction;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transactionRef, "$transaction");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "it");
        transactionRef.element = scope.z();
    }

    @Override
    public Object execute() {
        ((Uploader) this.transaction).healthStore.reset();
        return null;
    }
}
