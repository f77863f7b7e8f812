package app.reports

import app.anr.AnrReportSender
import crashutil.CrashReportUtils
import java.io.File
import org.json.JSONObject

/**
 * One ANR: the process error's short message and the main thread's stack (a JSON array of frames).
 * [send] saves it in the report directory and sends the stored ANR reports.
 */
class AnrReport {
    val filename: String
    var timestamp: Long? = null
        private set
    var reason: String? = null
        private set
    var stackTrace: String? = null
        private set

    constructor(reason: String?, stackTrace: String) {
        timestamp = System.currentTimeMillis()
        this.reason = reason
        this.stackTrace = stackTrace
        filename = "$PREFIX$timestamp.json"
    }

    constructor(file: File) {
        filename = file.name
        try {
            val json = JSONObject(file.readText())
            timestamp = json.optLong("timestamp").takeIf { json.has("timestamp") }
            reason = json.optString("reason").takeIf { json.has("reason") }
            stackTrace = json.optString("callstack").takeIf { json.has("callstack") }
        } catch (e: Exception) {
            // An unreadable file stays invalid and is skipped.
        }
    }

    fun isValid(): Boolean = timestamp != null && stackTrace != null

    fun send() {
        val dir = CrashReportUtils.getReportDirectory() ?: return
        File(dir, filename).writeText(toString())
        AnrReportSender.sendAnrReports()
    }

    fun clear() {
        CrashReportUtils.getReportDirectory()?.let { File(it, filename).delete() }
    }

    override fun toString(): String = JSONObject().apply {
        put("type", "AnrReport")
        put("timestamp", timestamp)
        put("reason", reason)
        put("callstack", stackTrace)
    }.toString()

    companion object {
        const val PREFIX = "anr_log_"
    }
}
