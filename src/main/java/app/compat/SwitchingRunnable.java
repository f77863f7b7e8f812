/*
 * Packs one of several deferred actions into a single Runnable. An int kind selects the action,
 * and two untyped slots hold its target and argument, which run casts to the types that kind
 * expects. Kinds 0 to 3 apply accessibility translation responses, swap a texture-backed surface,
 * attach a text field tracker, or deliver an event. Any other kind calls d on io.sentry types. A
 * kind that does not match its slots fails with ClassCastException only when run is called.
 */
package app.compat;

import android.graphics.SurfaceTexture;
import android.util.LongSparseArray;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;

import app.errors.CrashGuard;
import app.events.Event;
import app.events.EventSink;
import app.video.TextureSurfaceHolder;
import app.views.TextFieldTracker;

import java.util.HashMap;

public final class SwitchingRunnable implements Runnable {

    public final int kind;
    public final Object first, second;

    /**
     * The target comes first and the argument last, with kind in between. For example, (holder, 1,
     * texture) switches holder onto texture.
     */
    public SwitchingRunnable(Object partial, int kind, Object method) {
        this.kind = kind;
        first = partial;
        second = method;
    }

    @Override
    public final void run() {
        Object argument = second;
        Object target = first;
        switch (kind) {
            case 0:
                AccessibilityBridge.TranslationResponses.apply((AccessibilityBridge) target, (LongSparseArray) argument);
                return;
            case 1:
                TextureSurfaceHolder holder = (TextureSurfaceHolder) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) argument;

                SurfaceTexture surfaceTexture2 = holder.texture;
                Surface surface = holder.surface;
                // The new Surface is built and stored before the listeners are told. The old
                // texture and surface are released only afterwards, so listeners receive the
                // replacement before the old objects are freed. A null old texture or surface, as
                // on the first call, is simply skipped.
                Surface surface2 = new Surface(surfaceTexture);
                holder.texture = surfaceTexture;
                holder.surface = surface2;

                for (final TextureSurfaceHolder.Listener listener : holder.listeners) {
                    listener.onSurfaceChanged(surface2);
                }

                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }

                if (surface != null) {
                    surface.release();
                }

                return;
            case 2:
                View view = (View) target;
                TextFieldTracker tracker = (TextFieldTracker) argument;
                HashMap hashMap = TextFieldTracker.TRACKERS;
                // If CrashGuard.isShielded is true for TextFieldTracker, the action is skipped.
                // Views that are not EditText are ignored. Any throwable from track is reported
                // rather than rethrown.
                if (!CrashGuard.isShielded(TextFieldTracker.class)) {
                    try {
                        if (view instanceof EditText) {
                            tracker.track(view);
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        CrashGuard.report(TextFieldTracker.class, th);
                    }
                }
                return;
            case 3:
                EventSink sink = (EventSink) target;
                Event event = (Event) argument;
                sink.accept(event);
                return;
            default:
                io.sentry.i_2 sentryTarget = (io.sentry.i_2) target;
                io.sentry.p0_2 sentryArgument = (io.sentry.p0_2) argument;
                sentryTarget.d(sentryArgument);
                return;
        }
    }
}
