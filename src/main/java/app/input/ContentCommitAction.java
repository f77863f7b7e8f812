/*
 * Pairs a kind code with an untyped payload and implements several unrelated callbacks. Each
 * callback casts payload to the type it expects, so an instance only works for the callback its
 * payload was built for. onCommitContent hands IME content to a View, and apply clears dropped log
 * events and stamps the metrics upload time. b wraps payload and scope in an IndexedTask or
 * IndexedCallback chosen by kind, and invoke pushes a playback value to a listener. Only b reads
 * kind.
 */
package app.input;

import android.content.ClipData;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import app.callbacks.PlaybackEngine;
import app.callbacks.PlaybackSnapshot;

import checks.NullChecks;

import contentcompat.ContentReceivers;
import contentcompat.ReceivedContent;

import events.Listeners;

import eventstore.LogEventStore;

import io.sentry.android.navigation.SentryNavigationListener;
import io.sentry.j0_2;
import io.sentry.q3_2;
import io.sentry.w1_2;

import logging.LogUtil;

import media.PlaybackController;

import playback.IndexedCallback;
import playback.IndexedTask;

import transport.PayloadFormat;

public final class ContentCommitAction implements AppComponent, Listeners.Event, LogEventStore.DatabaseFunction, w1_2 {
    public final int kind;
    public final Object payload;

    public ContentCommitAction(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Payload must be the target View. Returns true only when ContentReceivers.receive gives back
     * null. A failed permission request returns false before any content is built.
     */
    public final boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle bundle) {
        View view = (View) payload;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = true;
        // Flag bit 1: the IME asks for read permission on the content URI
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.impl.requestPermission();
            } catch (Exception e) {
                LogUtil.warn("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) contentInfo.impl.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // Copying keeps the caller's Bundle free of the added INPUT_CONTENT_INFO entry.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoCompat.InputContentInfoImpl impl;
        // The ClipData holds a single item, the content URI, labelled with the IME's description.
        // The link URI travels separately on the builder.
        ClipData data = new ClipData(contentInfo.impl.getDescription(), new ClipData.Item((impl = contentInfo.impl).getContentUri()));
        ReceivedContent.Builder builder;
        // API 31 and up use the platform-backed builder and older releases use the legacy one.
        // Both receive the same ClipData and flag value 2.
        if (sdkInt >= 31) {
            builder = new ReceivedContent.PlatformBuilder(data, 2);
        } else {
            builder = new ReceivedContent.LegacyBuilder(data, 2);
        }
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(bundle);
        if (ContentReceivers.receive(view, builder.build()) == null) {
            return handled;
        }
        return false;
    }

    @Override
    public final Object apply(Object obj) {
        LogEventStore store = (LogEventStore) payload;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        PayloadFormat format = LogEventStore.PAYLOAD_FORMAT;
        // Throws NullPointerException when payload is null, before the database is touched.
        store.getClass();
        // Removes every row from log_event_dropped, then records the store clock's current time as
        // the last metrics upload. The time is concatenated directly into the SQL text.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
        return null;
    }

    @Override
    public final void b(j0_2 scope) {
        int i = kind;
        Object obj = payload;
        // Kind 3 expects a q3_2 payload. Every other kind is treated as a
        // SentryNavigationListener, so a mismatched kind gives a ClassCastException.
        switch (i) {
            case 3:
                {
                    q3_2 target = (q3_2) obj;
                    target.getClass();
                    scope.m(new IndexedTask(target, 1, scope));
                    return;
                }
            default:
                {
                    SentryNavigationListener listener = (SentryNavigationListener) obj;
                    NullChecks.requireNotNull("this$0", listener);
                    NullChecks.requireNotNull("scope", scope);
                    scope.m(new IndexedCallback(listener, 6, scope));
                    return;
                }
        }
    }

    @Override
    public final void invoke(Object obj) {
        // The snapshot comes from payload and the listener from the argument. The listener
        // receives the snapshot's current value.
        PlaybackSnapshot snapshot = (PlaybackSnapshot) payload;
        PlaybackController.Listener listener = (PlaybackController.Listener) obj;
        int id = PlaybackEngine.instanceId;
        listener.onValueChanged(snapshot.currentValue());
    }
}
