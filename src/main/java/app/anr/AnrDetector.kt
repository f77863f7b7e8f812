/*
 * Watches for this app's own not-responding error and sends the main thread's stack as an
 * AnrReport. For each process in error state, it keeps only NOT_RESPONDING entries whose uid
 * matches this process. For each match, it turns the main thread's stack into a JSON array of
 * frame strings. It sends that only when it differs from lastStackTrace and CrashReportUtils says
 * the main thread is blocked. lastStackTrace is kept between calls. Every step runs behind
 * CrashGuard.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.errors.CrashGuard
import app.events3.ActivityRetainedComponent
import crashutil.CrashReportUtils
import app.reports.AnrReport
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrDetector {
    /**
     * Read once when the object is created. Error entries from other uids are skipped against it.
     */
    val processUid = Process.myUid()
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Holds the JSON of the last stack sent. A repeat of the same stack is not sent again until a
     * different one replaces it.
     */
    var lastStackTrace = ""
    val throttle = ActivityRetainedComponent(2)

    fun reportAnr(am: ActivityManager) {
        if (CrashGuard.isShielded(AnrDetector::class.java)) return
        try {
            // processesInErrorState can be null when no process is in error, so the safe call then
            // skips the loop.
            am.processesInErrorState?.forEach { processError ->
                if (processError.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                    processError.uid == processUid
                ) {
                    val mainThread = Looper.getMainLooper().thread
                    val mainThreadStack = mainThread.stackTrace

                    // Each frame becomes one string element. For example, a two-frame stack yields
                    // a two-element JSON array string.
                    val stackTrace = JSONArray().run {
                        mainThreadStack.forEach { put(it.toString()) }
                        toString()
                    }

                    // Report each distinct main-thread stack only once
                    if (stackTrace != lastStackTrace && CrashReportUtils.isMainThreadBlocked(mainThread)) {
                        // This is set before sending, so if send throws, this stack is still
                        // counted as reported and is not retried.
                        lastStackTrace = stackTrace
                        val tag = processError.shortMsg
                        val report = AnrReport(tag, stackTrace)
                        report.send()
                    }
                }
            }
        } catch (e: Throwable) {
            // Any Throwable, including Errors, goes to CrashGuard instead of reaching the caller.
            CrashGuard.report(AnrDetector::class.java, e)
        }
    }

}
