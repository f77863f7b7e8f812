package reportdata

import crashutil.CrashReportUtils
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * One crash report: the throwable's cause and stack, saved as a JSON file in the report directory
 * until it is sent. Built from a throwable (to save) or from a saved file (to send).
 */
class ReportData {

    enum class Type(val prefix: String) {
        CrashReport("crash_log_"),
        CrashShield("shield_log_");

        companion object {
            fun fromFileName(name: String): Type? = values().firstOrNull { name.startsWith(it.prefix) }
        }
    }

    val filename: String
    val type: Type?
    var timestamp: Long? = null
        private set
    var cause: String? = null
        private set
    var stackTrace: String? = null
        private set

    constructor(e: Throwable?, type: Type) {
        this.type = type
        timestamp = System.currentTimeMillis()
        cause = e?.toString()
        stackTrace = e?.let { stackOf(it) }
        filename = "${type.prefix}$timestamp.json"
    }

    constructor(file: File) {
        filename = file.name
        type = Type.fromFileName(file.name)
        try {
            val json = JSONObject(file.readText())
            timestamp = json.optLong("timestamp").takeIf { json.has("timestamp") }
            cause = json.optString("reason").takeIf { json.has("reason") }
            stackTrace = json.optString("callstack").takeIf { json.has("callstack") }
        } catch (e: Exception) {
            // An unreadable file stays invalid and is skipped.
        }
    }

    fun isValid(): Boolean = type != null && timestamp != null && stackTrace != null

    fun save() {
        if (!isValid()) return
        val dir = CrashReportUtils.getReportDirectory() ?: return
        File(dir, filename).writeText(toString())
    }

    fun clear() {
        CrashReportUtils.getReportDirectory()?.let { File(it, filename).delete() }
    }

    override fun toString(): String = JSONObject().apply {
        put("type", type?.name)
        put("timestamp", timestamp)
        put("reason", cause)
        put("callstack", stackTrace)
    }.toString()

    private companion object {
        /** Every frame of the cause chain, one string each, in a JSON array. */
        fun stackOf(e: Throwable): String {
            val frames = JSONArray()
            var current: Throwable? = e
            var previous: Throwable? = null
            while (current != null && current !== previous) {
                current.stackTrace.forEach { frames.put(it.toString()) }
                previous = current
                current = current.cause
            }
            return frames.toString()
        }
    }
}
