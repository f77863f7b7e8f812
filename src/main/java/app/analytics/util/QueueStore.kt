package app.analytics.util

import app.events3.AnalyticsEvent
import java.io.File
import org.json.JSONObject

/**
 * The events of a queue not yet sent, kept in a file (one JSON event a line) so they survive the
 * process; a queue reads and writes it from its own worker only.
 */
class QueueStore(private val file: File) {
    private val events = ArrayList<AnalyticsEvent>()
    private var loaded = false

    private fun load() {
        if (loaded) return
        loaded = true
        if (file.exists()) {
            file.readLines().filter { it.isNotBlank() }.forEach { line ->
                try {
                    events += AnalyticsEvent.fromJson(JSONObject(line))
                } catch (e: Exception) {
                    // a damaged line is dropped
                }
            }
        }
    }

    private fun persist() {
        file.parentFile?.mkdirs()
        file.writeText(events.joinToString("") { it.toJson().toString() + "\n" })
    }

    fun add(event: AnalyticsEvent) {
        load()
        events += event
        persist()
    }

    fun all(): List<AnalyticsEvent> {
        load()
        return ArrayList(events)
    }

    fun size(): Int {
        load()
        return events.size
    }

    fun remove(sent: Collection<AnalyticsEvent>) {
        load()
        val ids = sent.mapTo(HashSet()) { it.uuid }
        events.removeAll { it.uuid in ids }
        persist()
    }
}
