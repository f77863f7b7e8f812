/*
 * Reuses two untyped fields and a variant number across four callbacks. call writes a byte array
 * through the wrapped output for Sentry's file instrumentation. invoke passes decoder statistics
 * to a playback listener, and execute reports whether a destination has pending events. In
 * handleResult, variant 2 hands the fields and result to io.sentry.p_2.d, and any other variant
 * writes the last reported ANR timestamp to a marker file.
 */
package app.telemetry;

import app.decoder.DecoderStats;
import app.media.ListenerRegistry;
import app.sync.Guard;
import app.transport.Destination;
import app.upload.Uploader;

import io.sentry.android.core.AnrV2Integration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.i3_2;
import io.sentry.m3_2;

import java.io.File;
import java.io.FileOutputStream;

public final class WriteTask implements ListenerRegistry.Event, Guard.Section, io.sentry.instrumentation.file.a_2.a_3 {
    public final int variant;
    public final Object first;
    public final Object second;

    public WriteTask(Object obj, int i2, Object obj2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public Object call() {
        try {
            io.sentry.instrumentation.file.i_2 output = (io.sentry.instrumentation.file.i_2) this.first;
            byte[] buffer = (byte[]) this.second;
            output.F.write(buffer);
            // The whole array goes out in one call, so the count returned is always the array's
            // length.
            return Integer.valueOf(buffer.length);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public void invoke(Object event) {
        DecoderStats stats = (DecoderStats) this.second;
        ((PlaybackEventListener) event).onDecoderStats(stats);
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) this.first;
        Destination destination = (Destination) this.second;
        return uploader.eventStore.hasPendingEvents(destination);
    }

    public void handleResult(Object result) {
        int variant = this.variant;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (variant) {
            case 2:
                io.sentry.p_2.d((io.sentry.p_2) obj2, (File) obj, (io.sentry.hints.k_2) result);
                return;
            default:
                // The first field is read as the ANR cache and the second as Android options. The
                // first debug message goes to those options' logger, and later messages go to the
                // cache's own options.
                io.sentry.cache.a_2 cache = (io.sentry.android.core.cache.a_2) obj2;
                m3_2 options = (SentryAndroidOptions) obj;
                Object[] objArr = new Object[1];
                AnrV2Integration.b_2 anrResult = (AnrV2Integration.b_2) result;
                int staticValue = io.sentry.android.core.cache.a_2.O;
                cache.getClass();
                Long timestamp = anrResult.c();
                objArr[0] = timestamp;
                options.getLogger().i(i3_2.DEBUG, "Writing last reported ANR marker with timestamp %d", objArr);
                m3_2 cacheOptions = cache.F;
                String cacheDirPath = cacheOptions.getCacheDirPath();
                // Without a cache directory nothing is written; the method only logs at debug
                // level.
                if (cacheDirPath == null) {
                    cacheOptions.getLogger().i(i3_2.DEBUG, "Cache dir path is null, the ANR marker will not be written");
                    return;
                }
                File file = new File(cacheDirPath, "last_anr_report");
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        // The timestamp is written as decimal text in the cache's charset. A null
                        // timestamp becomes the text null, as String.valueOf does for null
                        // objects.
                        byte[] bytes = String.valueOf(timestamp).getBytes(io.sentry.cache.a_2.J);
                        fileOutputStream.write(bytes);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        return;
                    } catch (Throwable th) {
                        // On a write failure the stream is still closed, any close failure is
                        // attached as suppressed, and the original error reaches the outer
                        // handler.
                        try {
                            fileOutputStream.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                } catch (Throwable th3) {
                    // Any failure to open, write or close is logged as an error and swallowed, so
                    // the caller never sees it.
                    cacheOptions.getLogger().f(i3_2.ERROR, "Error writing the ANR marker to the disk", th3);
                    return;
                }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged.
        throw (T) thrown;
    }
}
