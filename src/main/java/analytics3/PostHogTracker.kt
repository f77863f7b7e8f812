/*
 * Sends screens and events to the shared Analytics instance and performs that instance's setup
 * inline in initialize. Under two nested locks it applies the Android config. It then builds two
 * event queues, an uploader and a session recorder, publishes them on the shared instance, marks
 * it enabled and installs integrations. If the shared instance is already enabled, setup only logs
 * a message. After the locks are released, a platform value is written to the identity store
 * whenever the key is valid.
 */
package analytics3

import analytics.AndroidAnalytics
import analytics.AndroidAnalyticsConfig
import analytics.core.Analytics
import android.content.Context
import app.analytics.util.ConsoleLogger
import app.analytics.util.EventQueue
import app.analytics.util.EventUploader
import app.analytics.util.Identity
import app.analytics.util.NoOpLogger
import app.analytics.util.RequestFactory
import app.analytics.util.SessionRecorder
import timber.log.Timber
import java.util.Calendar

class PostHogTracker(val appContext: Context) : AnalyticsTracker {

    override fun initialize() {

        Timber.i("configuring PostHog")

        val config = AndroidAnalyticsConfig().apply {
            // Debug mode is forced off regardless of defaults.
            isDebugMode = false
        }

        // Locks are taken in the order AndroidAnalytics.lock then shared.setupLock; other code
        // holding both must use the same order to avoid deadlock.
        synchronized(AndroidAnalytics.lock) {
            // Falls back to the given context when applicationContext is null.
            val context = appContext.applicationContext ?: appContext
            AndroidAnalytics.applyAndroidConfig(context, config)

            val shared = Analytics.shared
            synchronized(shared.setupLock) {
                try {
                    // The enabled flag makes repeated setup a logged no-op.
                    if (shared.enabled) {
                        config.logger.log("Setup called despite already being setup!")
                    } else {
                        // Replace the silent default logger with a printing one
                        if (config.logger is NoOpLogger) {
                            config.logger = ConsoleLogger(config)
                        }
                        // A duplicate key is only logged; setup still continues.
                        if (!Analytics.apiKeys.add(config.apiKey)) {
                            config.logger.log("API Key: ${config.apiKey} already has a PostHog instance.")
                        }
                        // A configured identity wins; otherwise the shared in-memory identity is
                        // used.
                        config.identity = config.identity ?: shared.memoryIdentity

                        val requestFactory = RequestFactory(config)
                        val eventQueue = EventQueue(config, requestFactory, 1, config.primaryQueueStore, shared.primaryQueueWorker)
                        val replayQueue = EventQueue(config, requestFactory, 2, config.secondaryQueueStore, shared.secondaryQueueWorker)
                        val uploader = EventUploader(config, requestFactory, shared.uploadWorker)

                        // A stored opt-out choice overrides the configured one
                        val storedOptOut = shared.identityStore().getValue("opt-out", config.optOut) as? Boolean
                        // A stored value that is not a Boolean becomes null through the safe cast,
                        // leaving config.optOut as configured.
                        if (storedOptOut != null) {
                            config.optOut = storedOptOut
                        }

                        val startDate = Calendar.getInstance().time
                        val recorder = SessionRecorder(config, requestFactory, startDate, shared.recorderWorker)

                        // Components are published and the recorder added before enabled is set
                        // and the queue started. This way nothing sees an enabled instance with
                        // missing parts.
                        shared.config = config
                        shared.eventQueue = eventQueue
                        shared.replayQueue = replayQueue
                        shared.uploader = uploader
                        config.addIntegration(recorder)
                        shared.applyDefaults(config, config.defaultProperties())
                        shared.enabled = true
                        eventQueue.start()
                        shared.onStarted()

                        // Integrations are copied under their lock, so install runs without
                        // holding it and concurrent list changes cannot disturb the loop.
                        val integrations = synchronized(config.integrationsLock) {
                            config.integrations.toList()
                        }
                        for (integration in integrations) {
                            // A failing integration is logged and the remaining ones still
                            // install.
                            try {
                                integration.install()
                            } catch (e: Throwable) {
                                config.logger.log("Integration ${integration.javaClass.name} failed to install: $e.")
                            }
                        }
                        // Remote loading needs both the shared flag and the config flag.
                        if (shared.remoteLoadEnabled && config.loadRemoteOnSetup) {
                            shared.loadRemote()
                        }
                    }
                } catch (e: Throwable) {
                    // Any setup error is logged instead of thrown, so initialize returns normally.
                    config.logger.log("Setup failed: $e.")
                }
            }
        }

        // Runs on every initialize call, even when setup was skipped or failed.
        val shared = Analytics.shared
        if (shared.hasValidKey()) {
            // If "platform" is a reserved key, it is logged and nothing is stored.
            if (Identity.reservedKeys.contains("platform")) {
                shared.config?.logger?.log("Key: platform is reserved for internal use.")
            } else {
                shared.identityStore().setValue("platform", "superapp-android")
            }
        }
    }

    override fun trackScreen(
        screenName: String,
        properties: Map<String, String>?
    ) {
        // The screen name gets a prefix, so "Home" is sent as "screen: Home".
        Analytics.shared.screen(
            "screen: $screenName",
            properties
        )
    }

    override fun trackEvent(
        eventName: String,
        properties: Map<String, String>?
    ) {
        // Events go through the static capture entry point, with properties passed by name.
        Analytics.capture(eventName, properties = properties)
    }
}
