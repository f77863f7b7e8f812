/*
 * Runs one of five deferred jobs chosen by kind, casting first and second to the types that job
 * needs. The jobs are forwarding a source event, releasing an audio track, handing stored
 * arguments to a codec handler, reporting a decoder disable with its counters, and completing a
 * session callback. Only the audio release job touches shared state: the pending count and
 * executor on OtpDefaults.
 */
package app.callbacks;

import android.media.AudioTrack;
import android.util.Pair;

import audio.OtpDefaults;

import java.util.Objects;

import source.MediaSource;

import video.VideoEventListener;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments arrive as first, kind, second.
     */
    public TaskRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                SourceList.ForwardingListener worker = (SourceList.ForwardingListener) first;
                Pair pair = (Pair) second;
                worker.owner.eventListener.onSourceEvent((Integer) pair.first, (MediaSource.PeriodId) pair.second);
                break;
            }
            case 1: {
                AudioTrack audioTrack = (AudioTrack) first;
                mediautil.ConditionVariable audioTrackReleasedListener = (mediautil.ConditionVariable) second;
                Object lock = OtpDefaults.releaseLock;
                // flush and release run inside try, so the condition variable is opened and the
                // pending count lowered even when either call throws.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    audioTrackReleasedListener.open();
                    // The shared release executor is shut down once no release is pending.
                    synchronized (OtpDefaults.releaseLock) {
                        // The decrement and the zero test share releaseLock, so two releases
                        // finishing together cannot both miss zero or both reach it. For example,
                        // with two pending releases, the first leaves the count at 1 and the
                        // executor running, and the second reaches 0 and shuts it down.
                        if (--OtpDefaults.pendingReleaseCount == 0) {
                            OtpDefaults.releaseExecutor.shutdown();
                            OtpDefaults.releaseExecutor = null;
                        }
                    }
                }
                break;
            }
            case 2: {
                codec.CodecHandler.Pending pending = (codec.CodecHandler.Pending) first;
                ((codec.CodecHandler) second).handle(pending.arg1, pending.arg2);
                break;
            }
            case 3: {
                VideoEventListener.Dispatcher dispatcher = (VideoEventListener.Dispatcher) first;
                DecoderCounters counters = (DecoderCounters) second;
                Objects.requireNonNull(dispatcher);
                // The empty block acquires and releases the counters' monitor. Under the Java
                // memory model, this makes writes done by other threads while holding that monitor
                // visible before the counters are handed to the listener.
                synchronized (counters) {
                }
                VideoEventListener listener = dispatcher.listener;
                int sdkInt = mediautil.MediaUtil.SDK_INT;
                listener.onDisabled(counters);
                break;
            }
            default: {
                session.SessionClient.Callback callback = (session.SessionClient.Callback) first;
                session.SessionManager manager = (session.SessionManager) second;
                int status = session.SessionManager.STATUS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "this$0");
                ((session.SessionClient.CompletionCallback) callback).onComplete();
                break;
            }
        }
    }
}
