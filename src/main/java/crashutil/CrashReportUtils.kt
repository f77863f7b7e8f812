package crashutil

import android.content.Context
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import io.sentry.protocol.SentryId
import java.io.File
import org.json.JSONArray

/**
 * Shared helpers of the crash and ANR reports: which frames are the app's own, where reports are
 * stored, and sending a batch of them (as one Sentry event).
 */
object CrashReportUtils {

    /** The application context; set where the crash handler and ANR detector are started. */
    @Volatile
    var context: Context? = null

    private val libraryPrefixes = listOf(
        "java.", "javax.", "jdk.", "sun.", "kotlin.", "kotlinx.", "android.", "androidx.", "com.android.",
        "dalvik.", "libcore.", "com.google.", "org.", "io.sentry.", "okhttp3.", "okio.", "retrofit2.",
        "com.squareup.", "com.posthog.", "coil", "io.reactivex."
    )

    /** A frame of the app's own code (not of the platform or a library). */
    fun isReportableFrame(element: StackTraceElement): Boolean =
        libraryPrefixes.none { element.className.startsWith(it) }

    /** The main thread is blocked when it waits on a lock or a condition instead of running. */
    fun isMainThreadBlocked(thread: Thread): Boolean = when (thread.state) {
        Thread.State.BLOCKED, Thread.State.WAITING, Thread.State.TIMED_WAITING -> true
        else -> false
    }

    fun getReportDirectory(): File? {
        val ctx = context ?: return null
        val dir = File(ctx.cacheDir, "instrument")
        return if (dir.exists() || dir.mkdirs()) dir else null
    }

    fun interface UploadCallback {
        fun onUploaded(success: Boolean)
    }

    /** Sends [entries] as one Sentry event named [kind]; the callback hears whether Sentry took it. */
    fun sendReports(kind: String, entries: JSONArray, callback: UploadCallback) {
        val event = SentryEvent().apply {
            message = Message().apply { formatted = kind }
            level = SentryLevel.ERROR
            setTag("report_kind", kind)
            setExtra(kind, entries.toString())
        }
        val id = Sentry.captureEvent(event)
        callback.onUploaded(id != SentryId.EMPTY_ID)
    }
}
