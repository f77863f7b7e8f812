/*
 * Reads into a caller-supplied byte array for Sentry's file instrumentation, returning the boxed
 * result of F.read(buffer) on the wrapped input. As a playback event it only casts the listener.
 */
package app.telemetry;

import app.media.ListenerRegistry;

public final class ReadTask implements ListenerRegistry.Event, io.sentry.instrumentation.file.a_2.a_3 {
    public final Object first;
    public final Object second;

    public ReadTask(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public Object call() {
        try {
            io.sentry.instrumentation.file.f_2 input = (io.sentry.instrumentation.file.f_2) this.first;
            byte[] buffer = (byte[]) this.second;
            return input.F.read(buffer);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public void invoke(Object event) {
        ((PlaybackEventListener) event).getClass();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, leaves call()
        // unchanged.
        throw (T) thrown;
    }
}
