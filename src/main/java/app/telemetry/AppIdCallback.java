/*
 * Stores two untyped values and casts them differently in each method. When a download finishes,
 * they are read as a model-loader request and its model. When an install report is scheduled, they
 * are read as app settings and an app ID. An instance therefore only works for the method whose
 * types it was built with. As a playback event it only casts the listener.
 */
package app.telemetry;

import app.callbacks.IndexedRunnable;
import app.download.Downloader;
import app.errors.CrashGuard;
import app.events.FeatureGate;
import app.events.InstallReporter;
import app.media.ListenerRegistry;
import app.models.Model;
import app.models.ModelLoader;
import app.sdk.Sdk;
import app.sdk.UserSettings;
import app.settings.AppSettings;

import java.io.File;

public final class AppIdCallback implements ListenerRegistry.Event, FeatureGate.Callback, Downloader.Callback {
    public final Object first;
    public final Object second;

    public AppIdCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void invoke(Object event) {
        ((PlaybackEventListener) event).getClass();
    }

    @Override
    public final void onFileSaved(File file) {
        ModelLoader.Request request = (ModelLoader.Request) this.first;
        Model model = (Model) this.second;
        // Both checks throw on null, so a null request or file fails before any field of the
        // request changes.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "$slave");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
        request.model = model;
        request.file = file;
        // The model and file are set before onComplete runs, so the callback can read them. A null
        // onComplete just leaves the request filled in.
        Runnable runnable = request.onComplete;
        if (runnable != null) {
            runnable.run();
        }
    }

    public final void scheduleAppIdSend() {
        AppSettings settings = (AppSettings) this.first;
        String appId = (String) this.second;
        InstallReporter reporter = InstallReporter.INSTANCE;
        // The method returns at once when CrashGuard.isShielded reports true for InstallReporter.
        if (CrashGuard.isShielded(InstallReporter.class)) {
            return;
        }
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appId, "$appId");
            // A null settings object counts as disabled.
            boolean enabled = settings != null && settings.enabled;
            Sdk sdk = Sdk.INSTANCE;
            UserSettings userSettings = UserSettings.INSTANCE;
            boolean settingEnabled = false;
            // If the user setting is shielded or loading it throws, settingEnabled stays false and
            // the failure goes to CrashGuard. The send is then skipped instead of the whole method
            // failing.
            if (!CrashGuard.isShielded(UserSettings.class)) {
                try {
                    UserSettings.INSTANCE.load();
                    settingEnabled = UserSettings.setting.isEnabled();
                } catch (Throwable th) {
                    CrashGuard.report(UserSettings.class, th);
                }
            }
            if (enabled && settingEnabled) {
                InstallReporter instance = InstallReporter.INSTANCE;
                instance.getClass();
                if (CrashGuard.isShielded(instance)) {
                    return;
                }
                try {
                    // The static started flag is set before the runnable reaches the executor. A
                    // later call that sees it true returns without submitting the app ID again.
                    if (InstallReporter.started) {
                        return;
                    }
                    InstallReporter.started = true;
                    Sdk.getExecutor().execute(new IndexedRunnable(4, appId));
                } catch (Throwable th2) {
                    CrashGuard.report(instance, th2);
                }
            }
        } catch (Throwable th3) {
            CrashGuard.report(InstallReporter.class, th3);
        }
    }
}
