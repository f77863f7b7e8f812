/*
 * Holds the analytics client's state in one process-wide instance, shared, which the static
 * capture and screen calls forward to. Setup outside this class sets config, the queues and the
 * uploader and turns enabled on; until then capture drops every event. capture builds each event's
 * properties from the stored defaults, then the platform identity value, then the caller's map. It
 * adds the event to eventQueue under the configured identity, or under the random in-memory one
 * when none is set.
 */
package analytics.core

import analytics.AndroidAnalyticsConfig
import app.analytics.util.EventQueue
import app.analytics.util.EventUploader
import app.analytics.util.Identity
import app.events3.AnalyticsEvent
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The PostHog client: one shared instance, set up by the tracker, that turns screens and captures
 * into events on its queue (flushed in batches to the config's host).
 */
class Analytics private constructor() {

    val setupLock = Any()

    /**
     * Volatile, so a change made during setup on one thread is seen by capture on others without a
     * lock.
     */
    @Volatile
    var enabled: Boolean = false

    @Volatile
    var config: AndroidAnalyticsConfig? = null
    var eventQueue: EventQueue? = null
    var replayQueue: EventQueue? = null
    var uploader: EventUploader? = null

    /** The anonymous identity used until the app identifies the user. */
    val memoryIdentity = Identity(UUID.randomUUID().toString())

    /**
     * Each worker runs its tasks one at a time, in order, on a single daemon thread that does not
     * keep the process alive.
     */
    val primaryQueueWorker: ExecutorService = worker("PostHogQueue")
    val secondaryQueueWorker: ExecutorService = worker("PostHogReplayQueue")
    val uploadWorker: ExecutorService = worker("PostHogUpload")
    val recorderWorker: ExecutorService = worker("PostHogRecorder")

    /** Remote settings (feature flags) are not loaded by this client. */
    val remoteLoadEnabled: Boolean = false

    /**
     * Both maps are synchronized wrappers. defaults keeps insertion order, so events list the
     * default properties in the order they were added.
     */
    private val defaults = Collections.synchronizedMap(LinkedHashMap<String, Any>())
    private val identityValues = Collections.synchronizedMap(HashMap<String, Any>())

    /** The client's persisted identity values (opt-out, platform, ...). */
    fun identityStore(): Store = store

    private val store = object : Store {
        override fun getValue(key: String, default: Any?): Any? = identityValues[key] ?: default
        override fun setValue(key: String, value: Any) {
            identityValues[key] = value
        }
    }

    interface Store {
        fun getValue(key: String, default: Any?): Any?
        fun setValue(key: String, value: Any)
    }

    fun applyDefaults(config: AndroidAnalyticsConfig, properties: Map<String, Any>) {
        // A later call replaces earlier values under the same keys.
        defaults.putAll(properties)
    }

    fun onStarted() {
        capture("Application Opened", null)
    }

    fun loadRemote() {
        config?.logger?.log("Remote settings are not loaded.")
    }

    fun hasValidKey(): Boolean = !config?.apiKey.isNullOrBlank()

    fun screen(screenTitle: String, properties: Map<String, Any>?) {
        // The caller's properties are added after $screen_name, so a $screen_name key among them
        // replaces screenTitle.
        capture("\$screen", mapOf("\$screen_name" to screenTitle) + properties.orEmpty())
    }

    fun capture(event: String, properties: Map<String, Any>?) {
        // Returns without a trace when config is unset, capture is disabled or the user has opted
        // out.
        val cfg = config ?: return
        if (!enabled || cfg.optOut) return
        val identity = cfg.identity ?: memoryIdentity
        val props = LinkedHashMap<String, Any>()
        // Copying iterates the synchronized map, which needs the map's own lock held by hand.
        synchronized(defaults) { props.putAll(defaults) }
        identityValues["platform"]?.let { props["platform"] = it }
        // Later puts win. For example, defaults {"$lib": "superapp-android"} with caller
        // properties {"$lib": "x"} yield "x".
        properties?.let { props.putAll(it) }
        // With no queue set the event is dropped.
        eventQueue?.add(AnalyticsEvent(event, identity.distinctId, props))
    }

    companion object {
        val shared = Analytics()

        /** Project keys that already have a client in this process. */
        val apiKeys: MutableSet<String> = Collections.synchronizedSet(HashSet())

        fun capture(event: String, properties: Map<String, Any>? = null) = shared.capture(event, properties)

        fun screen(screenTitle: String, properties: Map<String, Any>?) = shared.screen(screenTitle, properties)

        /**
         * The threads are named, so each queue's work can be told apart in thread dumps.
         */
        private fun worker(name: String): ExecutorService = Executors.newSingleThreadExecutor { r ->
            Thread(r, name).apply { isDaemon = true }
        }
    }
}
