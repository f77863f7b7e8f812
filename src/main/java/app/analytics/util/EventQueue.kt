package app.analytics.util

import analytics.AndroidAnalyticsConfig
import analytics.core.Analytics
import analytics.events.DeprecatedEventsManager
import app.events3.AnalyticsEvent
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * A queue of events (queue [id] 1 holds the app's events, 2 the session replay's), kept in [store]
 * and sent in batches: when [AndroidAnalyticsConfig.flushAt] events wait, and every flush interval
 * once started. Deprecated events are dropped from a batch before it is sent; a failed batch stays
 * for the next flush when the storage settings retry.
 */
class EventQueue(
    private val config: AndroidAnalyticsConfig,
    private val requestFactory: RequestFactory,
    val id: Int,
    private val store: QueueStore,
    private val worker: ExecutorService,
) {
    private var timer: ScheduledExecutorService? = null

    fun add(event: AnalyticsEvent) {
        worker.execute {
            store.add(event)
            if (store.size() >= config.flushAt) flushNow()
        }
    }

    fun start() {
        if (timer != null) return
        timer = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "PostHogFlush$id").apply { isDaemon = true } }
            .apply {
                val interval = config.flushIntervalMillis
                scheduleWithFixedDelay({ flush() }, if (config.storage.sendOnStart) 0 else interval, interval, TimeUnit.MILLISECONDS)
            }
    }

    fun flush(): Future<*> = worker.submit { flushNow() }

    private fun flushNow() {
        val pending = store.all()
        if (pending.isEmpty()) return
        val batch = ArrayList(pending)
        DeprecatedEventsManager.filterDeprecatedEvents(batch)
        val uploader = Analytics.shared.uploader ?: return
        val sent = batch.isEmpty() || uploader.upload(batch)
        if (sent || !config.storage.retryOnFailure) store.remove(pending)
    }
}
