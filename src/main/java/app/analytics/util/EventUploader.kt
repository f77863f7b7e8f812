/*
 * Blocks the caller on each upload: the HTTP call runs on the worker, and get() waits there for
 * its true or false.
 */
package app.analytics.util

import analytics.AndroidAnalyticsConfig
import app.events3.AnalyticsEvent
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** Posts batches of events on its own worker; a batch counts as sent when the host answers 2xx. */
class EventUploader(
    private val config: AndroidAnalyticsConfig,
    private val requestFactory: RequestFactory,
    private val worker: ExecutorService,
) {
    /**
     * callTimeout bounds the whole call, so a stalled host fails the batch after 30 seconds.
     */
    private val client = OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS).build()

    fun upload(events: List<AnalyticsEvent>): Boolean = worker.submit<Boolean> {
        try {
            client.newCall(requestFactory.batch(events)).execute().use { response ->
                if (!response.isSuccessful) config.logger.log("Batch upload failed: ${response.code}")
                response.isSuccessful
            }
        } catch (e: Exception) {
            // Network errors and timeouts count as unsent, so the batch is not dropped here.
            config.logger.log("Batch upload failed: $e")
            false
        }
    }.get()
}
