/*
 * Serves several callback interfaces from one object holding a kind and an untyped target. Each
 * method casts target to the type its caller needs, so the target passed to the constructor must
 * match the interface through which the instance is used. invoke picks a player listener call by
 * kind. create reads a value holder, and then returns an already-completed task. toTargetTime maps
 * a time to a sample index. b and recordNetworkError forward target to Sentry types.
 */
package app.callbacks;

import io.sentry.m2_2;
import io.sentry.w1_2;

import java.util.List;
import java.util.Objects;

// One callback class for several call sites; kind selects the call made by invoke.
public final class DispatchAdapter
        implements mediautil.ListenerSet.Event, extractor.SearchSeeker.TimestampConverter, deferred.Deferred.Factory,
        tasks.Continuation, w1_2 {
    public final int kind;
    public final Object target;

    public DispatchAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object create() {
        // get is called on every create call; nothing is cached here.
        return ((holder.ValueHolder) target).get();
    }

    @Override
    public void invoke(Object listener) {
        // Kind 0 reads playbackParameters from a PlaybackInfo target, and kind 1 passes the target
        // list as cues. Other kinds only check that the listener is a non-null analytics listener.
        switch (kind) {
            case 0: {
                PlaybackInfo m = (PlaybackInfo) target;
                ((player.Player.Listener) listener).onPlaybackParametersChanged(m.playbackParameters);
                break;
            }
            case 1: {
                List sorted = (List) target;
                ((player.Player.Listener) listener).onCues(sorted);
                break;
            }
            default: {
                Objects.requireNonNull((analytics.AnalyticsListener) listener);
                break;
            }
        }
    }

    @Override
    public long toTargetTime(long t) {
        extractor.StreamMetadata sd = (extractor.StreamMetadata) target;
        // Maps microseconds to a sample index as sampleRate * t / 1000000, clamped to
        // 0..totalSamples-1. For example, 44100 Hz and t = 500000 give 22050, and a t past the end
        // gives totalSamples-1. The product is formed before dividing, so it must fit in a long.
        return mediautil.MediaUtil.constrain(sd.sampleRate * t / 1000000L, 0L, sd.totalSamples - 1L);
    }

    @Override
    public void b(io.sentry.j0_2 scope) {
        scope.h((String) target);
    }

    public void recordNetworkError(Object value) {
        // pair.first must be the transport object and pair.second the m2_2 passed to d with the
        // NETWORK_ERROR reason; value is not used.
        analytics.BoundPair pair = (analytics.BoundPair) target;
        ((io.sentry.transport.b_2.b_3) pair.first).this$0.H.getClientReportRecorder().d(io.sentry.clientreport.d_2.NETWORK_ERROR,
                (m2_2) pair.second);
    }

    @Override
    public tasks.Task then(Object result) {
        int[] iArr = com.google.firebase.remoteconfig.internal.b_2.j;
        // The incoming result is ignored, and the returned task is already complete with target.
        return tasks.Tasks.forResult((com.google.firebase.remoteconfig.internal.b_2.a_2) target);
    }
}
