/*
 * Stand-in for Sentry's ingestion service, the app's crash and ANR reporting (its servers can't be
 * reached from here). The app's Sentry SDK posts envelopes to api/{project}/envelope/ (gzipped, as the
 * SDK sends them, or plain), signed with the DSN's public key in X-Sentry-Auth. Each envelope is read
 * as Sentry's format has it: a header line, then per item a header line (type, optional length) and
 * its payload. The items (events with their exception, tags and extras; sessions; ...) are kept for
 * the host and the tests. Starting the server sets the app's DSN setting (DSN_PROPERTY, which
 * crashreporting.SentryOptionsInitializer reads) to this project on this machine.
 */
package backend

import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream

class CrashReports(private val server: StubServer) {

    /** One item of an envelope: the envelope's header, the item's header and its payload. */
    class Item(val envelope: Map<String, Any?>, val header: Map<String, Any?>, val payload: ByteArray) {
        val type: String get() = header["type"] as String

        /** The payload as a JSON object (events, sessions); empty for other payloads. */
        val json: Map<String, Any?> by lazy {
            val text = payload.toString(Charsets.UTF_8)
            if (text.trimStart().startsWith("{")) Json.parseObject(text) else emptyMap()
        }
    }

    private val lock = Object()
    val items = CopyOnWriteArrayList<Item>()

    /** The DSN of this project on this server, the one the app's SDK is given. */
    val dsn: String get() = "http://$KEY@${StubServer.HOST}:${server.port}/$PROJECT"

    /** The kept events (items of type "event"), each as the SDK sent it. */
    val events: List<Map<String, Any?>> get() = items.filter { it.type == "event" }.map { it.json }

    /** Blocks the calling thread until a kept event [matches], at most [timeoutMillis]; null when none came. */
    fun awaitEvent(timeoutMillis: Long, matches: (Map<String, Any?>) -> Boolean): Map<String, Any?>? {
        val end = System.currentTimeMillis() + timeoutMillis
        synchronized(lock) {
            while (true) {
                events.firstOrNull(matches)?.let { return it }
                val left = end - System.currentTimeMillis()
                if (left <= 0) return null
                lock.wait(left)
            }
        }
    }

    fun install() {
        server.post("api/{project}/envelope") { req ->
            if (req.pathParams["project"] != PROJECT) throw Halt(detail(404, "Unknown project"))
            val auth = req.header("X-Sentry-Auth").orEmpty()
            if (!auth.startsWith("Sentry ") || auth.substringAfter("sentry_key=", "").substringBefore(',') != KEY) {
                throw Halt(detail(401, "Invalid api key"))
            }
            val body = if (req.header("Content-Encoding") == "gzip") GZIPInputStream(req.body.inputStream()).readBytes() else req.body
            val parsed = parse(body)
            synchronized(lock) {
                items += parsed
                lock.notifyAll()
            }
            val id = parsed.firstOrNull()?.envelope?.get("event_id")
            StubResponse(200, Json.write(mapOf("id" to id)).toByteArray(), "application/json")
        }
    }

    /** The items of an envelope: its header line, then each item's header line and payload. */
    private fun parse(data: ByteArray): List<Item> {
        var pos = 0
        fun line(): ByteArray {
            val end = (pos until data.size).firstOrNull { data[it] == '\n'.code.toByte() } ?: data.size
            return data.copyOfRange(pos, end).also { pos = end + 1 }
        }
        val envelope = Json.parseObject(line().toString(Charsets.UTF_8))
        val items = mutableListOf<Item>()
        while (pos < data.size) {
            val headerLine = line().toString(Charsets.UTF_8)
            if (headerLine.isBlank()) continue
            val header = Json.parseObject(headerLine)
            if ((header["type"] as? String).isNullOrBlank()) throw Halt(detail(400, "An item needs a type"))
            val length = (header["length"] as? Number)?.toInt()
            val payload = if (length == null) line() else {
                if (length < 0 || pos + length > data.size) throw Halt(detail(400, "An item's length passes the envelope's end"))
                data.copyOfRange(pos, pos + length).also { pos += length; if (pos < data.size && data[pos] == '\n'.code.toByte()) pos++ }
            }
            items += Item(envelope, header, payload)
        }
        return items
    }

    private fun detail(code: Int, message: String) =
        StubResponse(code, Json.write(mapOf("detail" to message)).toByteArray(), "application/json")

    companion object {
        const val DSN_PROPERTY = "superapp.sentry.dsn"
        const val KEY = "superapp"
        const val PROJECT = "1"
    }
}
