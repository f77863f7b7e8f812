/*
 * Holds three untyped values and a variant number, and casts them to different types in each
 * method. With variant 2, fetchConfigUpdate decides whether a fetched Remote Config snapshot must
 * be written to the cache, then chains the write and follow-up steps. With any other variant, it
 * opens the HTTP connection for config update listening once the installation token and ID tasks
 * have finished. execute persists an outgoing event and then schedules work for its destination.
 */
package app.telemetry;

import app.async.CompletableDeferred;
import app.async.Deferred;
import app.async.DeferredStep;
import app.async.Deferreds;
import app.config.ConfigException;
import app.config.RemoteConfig;
import app.configstore.CacheUpdate;
import app.configstore.CacheWrite;
import app.configstore.ConfigCache;
import app.configstore.ConfigSnapshot;
import app.core.AppInstance;
import app.installations.AuthToken;
import app.lambdas.IndexedFunction;
import app.logging.Logs;
import app.media.ListenerRegistry;
import app.scheduling.EventScheduler;
import app.sync.Guard;
import app.transport.Destination;
import app.transport.OutgoingEvent;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;

public final class ConfigFetchTask implements ListenerRegistry.Event, Guard.Section, DeferredStep {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public ConfigFetchTask(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public Object fetchConfigUpdate(Deferred task) {
        int differs = 1;
        switch (this.variant) {
            case 2: {
                RemoteConfig remoteConfig = (RemoteConfig) this.first;
                Deferred fetchedTask = (Deferred) this.second;
                Deferred activatedTask = (Deferred) this.third;
                remoteConfig.getClass();
                Deferred result;
                // A failed fetch or a null fetched result completes with FALSE and leaves the
                // cache untouched.
                if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
                    ConfigSnapshot fetched = (ConfigSnapshot) fetchedTask.getResult();
                    // If the activated task failed, the comparison is skipped and the fetched
                    // snapshot is written.
                    if (activatedTask.isSuccessful()) {
                        ConfigSnapshot activated = (ConfigSnapshot) activatedTask.getResult();
                        // The expression is 0 only when an activated snapshot exists with the same
                        // fetch time as the fetched one. Equal times give 0, so the result is
                        // FALSE and nothing is written. A missing activated snapshot or a
                        // different time gives 1 and falls through to the cache write.
                        if ((activated != null && fetched.fetchTime.equals(activated.fetchTime) ? 0 : differs) == 0) {
                            return Deferreds.completed(Boolean.FALSE);
                        }
                    }
                    ConfigCache cache = remoteConfig.cache;
                    cache.getClass();
                    CacheWrite write = new CacheWrite(cache, fetched);
                    Executor executor = cache.executor;
                    // The write runs on the cache's executor, with CacheUpdate chained after it
                    // through chainOnSuccess. The step built with variant 6 then runs on
                    // remoteConfig's executor, so the returned task finishes after all three.
                    Deferred updated = Deferreds.call(executor, write).chainOnSuccess(executor, new CacheUpdate(cache, fetched));
                    IndexedFunction onUpdated = new IndexedFunction(6, remoteConfig);
                    result = updated.chain(remoteConfig.executor, onUpdated);
                } else {
                    result = Deferreds.completed(Boolean.FALSE);
                }
                return result;
            }
            default: {
                com.google.firebase.remoteconfig.internal.d_2 client = (com.google.firebase.remoteconfig.internal.d_2) this.first;
                Deferred tokenTask = (Deferred) this.second;
                Deferred idTask = (Deferred) this.third;
                int[] table = com.google.firebase.remoteconfig.internal.d_2.p;
                client.getClass();
                CompletableDeferred result;
                // The token task is checked before the ID task. When both failed, the error names
                // the auth token and carries the token task's exception.
                if (!tokenTask.isSuccessful()) {
                    Exception exception = tokenTask.getException();
                    result = Deferreds.failed(new ConfigException("Firebase Installations failed to get installation auth token for config update listener connection.", exception));
                } else if (!idTask.isSuccessful()) {
                    Exception exception = idTask.getException();
                    result = Deferreds.failed(new ConfigException("Firebase Installations failed to get installation ID for config update listener connection.", exception));
                } else {
                    HttpURLConnection httpURLConnection;
                    try {
                        URL url = null;
                        try {
                            String namespace = client.l;
                            AppInstance appInstance = client.h;
                            appInstance.ensureAlive();
                            String applicationId = appInstance.options.applicationId;
                            // The first placeholder is the first capture group when the
                            // application ID matches the pattern, or null when it does not. The
                            // namespace fills the second placeholder.
                            Matcher matcher = com.google.firebase.remoteconfig.internal.d_2.q.matcher(applicationId);
                            String format = String.format("https://firebaseremoteconfigrealtime.googleapis.com/v1/projects/%s/namespaces/%s:streamFetchInvalidations",
                                    matcher.matches() ? matcher.group(1) : null, namespace);
                            url = new URL(format);
                        } catch (MalformedURLException e) {
                            Logs.write("FirebaseRemoteConfig", "URL is malformed");
                        }
                        // An IOException while opening the connection, reading the token or
                        // passing them on becomes a failed task wrapping a ConfigException.
                        // Otherwise the task completes with the connection.
                        httpURLConnection = (HttpURLConnection) url.openConnection();
                        String token = ((AuthToken) tokenTask.getResult()).getToken();
                        client.h(httpURLConnection, (String) idTask.getResult(), token);
                    } catch (IOException e10) {
                        return Deferreds.failed(new ConfigException("Failed to open HTTP stream connection", e10));
                    }
                    result = Deferreds.completed(httpURLConnection);
                }
                return result;
            }
        }
    }

    @Override
    public void invoke(Object event) {
        ((PlaybackEventListener) event).getClass();
    }

    @Override
    public Object execute() {
        EventScheduler scheduler = (EventScheduler) this.first;
        Destination destination = (Destination) this.second;
        OutgoingEvent event = (OutgoingEvent) this.third;
        // The event is stored before the scheduler is called, so it is already persisted when work
        // for the destination is scheduled. The method returns null.
        scheduler.eventStore.persist(destination, event);
        scheduler.workScheduler.schedule(destination, 1);
        return null;
    }
}
