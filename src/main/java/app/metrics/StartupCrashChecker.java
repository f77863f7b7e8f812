/*
 * Shares one target object among three callback methods, each casting it to the type it needs. a
 * reports whether a startup crash marker file sits under the Sentry outbox path and removes it. f
 * evaluates a power-or-linear curve, and invoke passes two fields of its target to a builder.
 */
package app.metrics;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.i3_2;
import io.sentry.m3_2;

import j5.k0_2;

import java.io.File;

import app.metrics.h_2;
import app.metrics.r_2;

import app.callbacks.f1_2;

public final class StartupCrashChecker implements io.sentry.util.e_2.a_2, m5.m_2.a_2, h_2 {

    public final Object target;

    public StartupCrashChecker(Object objectVal) {
        this.target = objectVal;
    }

    @Override
    public final Boolean a() {
        m3_2 options = (SentryAndroidOptions) target;

        String str = options.getOutboxPath();
        // Without an outbox path there is no place to look, so the check answers false.
        if (str == null) {
            options.getLogger().i(i3_2.DEBUG, "Outbox path is null, the startup crash marker file does not exist");
            return false;
        }

        boolean z;
        File file = new File(str, "startup_crash");
        try {
            // The marker is consumed: it is deleted once found.
            z = file.exists();
            // A failed delete is only logged; the method still returns true, and the marker may be
            // found again on a later call.
            if (z && !file.delete()) {
                options.getLogger().i(i3_2.ERROR, "Failed to delete the startup crash marker file. %s.", file.getAbsolutePath());
            }
        } catch (Throwable th) {
            options.getLogger().f(i3_2.ERROR, "Error reading/deleting the startup crash marker file on the disk", th);
            return false;
        }
        return z;
    }

    @Override
    public final double f(double objectArg) {
        r_2 objectVal = (r_2) target;

        // Same curve as ErrorCallback.f without the f and g offsets. With a=2, b=1, c=0, d=0.5,
        // e=1: x=3 gives 9 and x=0.5 gives 0.25.
        double a = objectVal.b * objectArg;
        return objectArg >= objectVal.e
                ? Math.pow(objectVal.c + a, objectVal.a)
                : objectArg * objectVal.d;
    }

    @Override
    public final void invoke(Object obj) {
        f1_2 info = (f1_2) target;
        k0_2.c_2 builder = (k0_2.c_2) obj;
        builder.e0(info.e, info.l);
    }
}
