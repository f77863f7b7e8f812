/*
 * Runs one of several deferred jobs, chosen by the integer kind given at construction, against the
 * object stored with it, typically when posted as a Runnable. Each branch casts the target to the
 * type it expects: a hover handler, a pending callback removal, an overflow layout controller, a
 * session tracker, an event uploader, or a frame-metrics holder. The longest branch uploads events
 * left in a legacy queue file in batches, then triggers the uploader's two regular flushes. The
 * dispatcher keeps no state besides its two constructor values, so every call to run repeats the
 * chosen job.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.p1_2;
import androidx.core.app.FrameMetricsAggregator;

import app.analytics.util.EventUploader;
import app.analytics.util.HttpException;
import app.analytics.util.JsonConfig;
import app.analytics.util.NetworkInfo2;
import app.analytics.util.PostHogEventDeserializer;
import app.analytics.util.QueueFile;
import callbacks.CallbackRegistry;
import callbacks.Listener;
import client.PostHogClient;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.gson.Gson;
import com.posthog.PostHogEvent;
import kotlin.jvm.internal.Intrinsics;
import app.errors.CrashGuard;
import app.files.CommonUtils;
import layout.OverflowLayoutController;
import com.google.gson.reflect.TypeToken;
import session.SessionTracker;
import app.compat.HoverEventHandler;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class TaskDispatcher implements Runnable {

    /**
     * Selects the branch in run; values 1 to 5 and 7 have their own cases, and every other value,
     * including 6, takes the default branch.
     */
    public final int kind;
    /**
     * Cast in run to the type the kind requires, so a target of the wrong type throws
     * ClassCastException at run time.
     */
    public final Object target;

    public TaskDispatcher(int type, Object obj) {
        this.kind = type;
        this.target = obj;
    }

    @Override
    public final void run() {
        int type = this.kind;
        Object obj = this.target;
        boolean flag = true;
        switch (type) {
            case 1:
                ((p1_2) obj).c(false);
                return;
            case 2:
                HoverEventHandler handler = (HoverEventHandler) obj;
                // The flag is cleared before the checks below, so it is already false even if the
                // exception is thrown.
                handler.handlingHover = false;
                MotionEvent motionEvent = handler.lastHoverEvent;
                Intrinsics.checkNotNull(motionEvent);
                // Masked action 10 is MotionEvent.ACTION_HOVER_EXIT; any other stored event makes
                // flag false and triggers the exception below.
                if (motionEvent.getActionMasked() != 10) {
                    flag = false;
                }
                if (!flag) {
                    throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.".toString());
                }
                handler.handleHoverEvent(motionEvent);
                return;
            case 3:
                CallbackRegistry.PendingRemoval pending = (CallbackRegistry.PendingRemoval) obj;
                // The removed flag makes this job run at most once: the listener fires with the
                // stored argument, the entry leaves the registry's pending list, and later runs
                // return at once.
                if (!pending.removed) {
                    Listener listener = pending.listener;
                    if (listener != null) {
                        listener.onEvent(pending.arg);
                    }
                    pending.registry.pendingRemovals.remove(pending);
                    pending.removed = true;
                    return;
                }
                return;
            case 4:
                OverflowLayoutController controller = (OverflowLayoutController) obj;
                ViewGroup viewGroup = controller.primaryGroup;
                if (viewGroup != null) {
                    ViewGroup viewGroup2 = controller.overflowGroup;
                    if (viewGroup2 != null) {
                        View view = controller.container;
                        // Available width is the container width minus left and right padding,
                        // e.g. 320 - 10 - 10 = 300.
                        int width = view.getWidth() - view.getPaddingLeft();
                        int paddingRight = view.getPaddingRight();
                        int childCount = width - paddingRight;
                        // Move every overflowed child back into the primary group first.
                        while (viewGroup2.getChildCount() > 1) {
                            // Taking the second-to-last child each time and inserting it at index
                            // 0 returns children in their original order, and the overflow group's
                            // last child is never moved.
                            int removeIndex = viewGroup2.getChildCount() - 2;
                            View viewAt = viewGroup2.getChildAt(removeIndex);
                            viewGroup2.removeViewAt(removeIndex);
                            viewGroup.addView(viewAt, 0);
                        }
                        View view2 = controller.moreButton;
                        if (view2 != null) {
                            // 8 is View.GONE; the more button stays hidden unless the row turns
                            // out too wide.
                            view2.setVisibility(8);
                        }
                        int i = childCount;
                        int widthOf = OverflowLayoutController.widthOf(controller.moreItem);
                        // The primary group's last child is excluded from the sum and from the
                        // moves below.
                        int overflowIndex = viewGroup.getChildCount() - 1;
                        for (int index = 0; index < overflowIndex; index++) {
                            View child = viewGroup.getChildAt(index);
                            widthOf += OverflowLayoutController.widthOf(child);
                        }
                        // Example: width 300, moreItem 40 and three measured children of 100 give
                        // 340, which exceeds 300, so overflow starts.
                        if (widthOf > i) {
                            if (view2 != null) {
                                view2.setVisibility(0);
                                // Showing the button adds its own width, e.g. 40 more for 380, so
                                // it also has to fit.
                                widthOf += OverflowLayoutController.widthOf(view2);
                            }
                            // Collect leading children until the rest fits into the available width.
                            ArrayList arrayList = new ArrayList();
                            for (int i2 = 0; i2 < overflowIndex; i2++) {
                                View child2 = viewGroup.getChildAt(i2);
                                widthOf -= OverflowLayoutController.widthOf(child2);
                                arrayList.add(child2);
                                // Continuing the example, removing the first 100 gives 280, which
                                // is at most 300, so only that child moves.
                                if (widthOf <= i) {
                                    break;
                                }
                            }
                            if (!arrayList.isEmpty()) {
                                viewGroup.removeViews(0, arrayList.size());
                                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                                    View view3 = (View) arrayList.get(i3);
                                    // Inserting before the overflow group's last child keeps that
                                    // child at the end and keeps the moved children in order.
                                    int size = viewGroup2.getChildCount() - 1;
                                    viewGroup2.addView(view3, size);
                                }
                                return;
                            }
                            return;
                        }
                        View view4 = controller.indicator;
                        // Only reached when everything fits; 0 is View.VISIBLE. The pending
                        // animator is cancelled before the main one starts, and an animator
                        // already running is left alone.
                        if (view4 != null && view4.getVisibility() == 0) {
                            ValueAnimator valueAnimator = controller.animator;
                            if (!valueAnimator.isStarted()) {
                                controller.pendingAnimator.cancel();
                                valueAnimator.start();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                SessionTracker tracker = (SessionTracker) obj;
                SessionTracker.SessionState sessionState = SessionTracker.state;
                Class cls = SessionTracker.class;
                // When CrashGuard reports the class as shielded the job is skipped, and otherwise
                // any Throwable from process is handed to CrashGuard.report instead of
                // propagating.
                if (!CrashGuard.isShielded(cls)) {
                    try {
                        Intrinsics.checkNotNullParameter(tracker, "this$0");
                        tracker.process();
                        return;
                    } catch (Throwable error) {
                        CrashGuard.report(cls, error);
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                EventUploader uploader = (EventUploader) obj;
                Intrinsics.checkNotNullParameter(uploader, "this$0");
                PostHogClient postHog = uploader.client;
                NetworkInfo2 networkInfo2 = postHog.networkStatus;
                // The upload is skipped only when a network status exists and reports no
                // connection; a null status counts as connected.
                if (networkInfo2 != null) {
                    if (networkInfo2.isConnected()) {
                        flag = false;
                    }
                } else {
                    flag = false;
                }
                if (flag) {
                    postHog.logger.log("Network isn't connected.");
                    return;
                }
                String str = postHog.storagePath;
                if (str != null) {
                    File file = new File(str);
                    // The legacy queue lives in storagePath under the client prefix plus ".tmp";
                    // with a null storagePath, or if that file doesn't exist, the legacy step is
                    // skipped.
                    File file2 = new File(file,
                            android.support.v4.media.session.a_2.d(new StringBuilder(), postHog.prefix, ".tmp"));
                    if (CommonUtils.fileExists(file2, postHog)) {
                        QueueFile queueFile = null;
                        try {
                            QueueFile.QueueFileBuilder builder = new QueueFile.QueueFileBuilder(file2);
                            builder.legacyFormat = true;
                            queueFile = builder.build();
                            // Each pass reads at most flushAt events from the head of the queue
                            // and uploads them; e.g. with flushAt 20 and 45 stored events the
                            // batches are 20, 20 and 5.
                            while (queueFile.elementCount != 0) {
                                ArrayList<PostHogEvent> batch = new ArrayList<>();
                                QueueFile.ElementIterator iterator = queueFile.new ElementIterator();
                                int batchLen = 0;
                                // batchLen counts only events that parsed into a non-null
                                // PostHogEvent, so it matches the number of head entries removed
                                // after a successful send.
                                while (iterator.hasNext()) {
                                    byte[] arr = (byte[]) iterator.next();
                                    try {
                                        ByteArrayInputStream inputStream = new ByteArrayInputStream(arr);
                                        try {
                                            JsonConfig jsonConfig = postHog.jsonConfig();
                                            Charset charset = tq0.a_2.b;
                                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
                                            Gson gson = jsonConfig.gson;
                                            Type type2 = new PostHogEventDeserializer().type;
                                            gson.getClass();
                                            PostHogEvent postHogEvent = gson.b(bufferedReader, new TypeToken<>(type2));
                                            if (postHogEvent != null) {
                                                batch.add(postHogEvent);
                                                batchLen++;
                                            }
                                        } catch (Throwable readError) {
                                            try {
                                                throw readError;
                                            } finally {
                                                d1_2.g(inputStream, readError);
                                            }
                                        }
                                        d1_2.g(inputStream, null);
                                    } catch (Throwable parseError) {
                                        iterator.remove();
                                        postHog.logger.log("Event failed to parse: " + parseError + ".");
                                    }
                                    if (batch.size() >= postHog.flushAt) {
                                        break;
                                    }
                                }
                                if (!batch.isEmpty()) {
                                    boolean deleteFiles = true;
                                    try {
                                        uploader.sink.upload(batch);
                                    } catch (HttpException httpException) {
                                        // Status 400 or above deletes the batch, since resending
                                        // would be rejected again; lower codes keep it. Either way
                                        // the exception is rethrown, ending the loop through the
                                        // outer catch.
                                        deleteFiles = httpException.statusCode >= 400;
                                        throw httpException;
                                    } catch (IOException ioe) {
                                        // I/O errors keep the events only when
                                        // CommonUtils.shouldRetry accepts the exception.
                                        deleteFiles = !CommonUtils.shouldRetry(ioe);
                                        throw ioe;
                                    } finally {
                                        // Drop the sent or rejected events from the queue.
                                        if (deleteFiles && batchLen > 0) {
                                            // removeFirst runs batchLen times; if the queue
                                            // empties first, NoSuchElementException deletes the
                                            // file and ends the loop, while other errors are
                                            // logged and counting continues.
                                            int i4 = 1;
                                            while (true) {
                                                try {
                                                    queueFile.removeFirst();
                                                } catch (NoSuchElementException emptyQueue) {
                                                    CommonUtils.deleteFile(file2, postHog);
                                                    break;
                                                } catch (Throwable delError) {
                                                    postHog.logger.log("Error deleting file: " + delError + ".");
                                                }
                                                if (i4 == batchLen) {
                                                    break;
                                                }
                                                i4++;
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Throwable failure) {
                            // Any failure, including a rethrown upload error, stops the legacy
                            // step, and the queue is closed in finally with close errors ignored.
                            postHog.logger.log("Flushing legacy events failed: " + failure + ".");
                        } finally {
                            if (queueFile != null) {
                                try {
                                    queueFile.close();
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                    }
                }

                // Both regular flushes run whether the legacy step succeeded, failed or was
                // skipped, but not when the network check above returned early.
                uploader.flushTask(postHog.taskIdA, 1);
                uploader.flushTask(postHog.taskIdB, 2);
                return;
            default:
                FrameMetricsAggregator.a_2 frameMetricsAggregator = ((io.sentry.android.core.b_2) obj).a_5.a;
                ArrayList references = frameMetricsAggregator.c;
                // Iterating from the end means remove(index) never shifts an entry not yet
                // visited.
                for (int index = references.size() - 1; index >= 0; index--) {
                    WeakReference weakReference = (WeakReference) references.get(index);
                    Activity activity = (Activity) weakReference.get();
                    // Only references whose activity is still alive are unhooked and removed;
                    // cleared references remain in the list.
                    if (weakReference.get() != null) {
                        activity.getWindow().removeOnFrameMetricsAvailableListener(frameMetricsAggregator.d);
                        references.remove(index);
                    }
                }
                return;
        }
    }
}
