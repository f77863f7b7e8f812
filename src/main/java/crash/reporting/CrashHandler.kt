/*
 * Installed as the thread's uncaught-exception handler, it saves a crash report only when some
 * frame in the exception's cause chain is reportable. It then always hands off to the wrapped
 * default handler if one exists. CrashReportSender later reads saved reports, drops invalid ones,
 * and sorts them. It uploads at most the first five, unless reporting is disabled.
 */
package crash.reporting

import analysis.ExceptionAnalysis
import crashutil.CrashReportUtils
import kotlin.math.min
import org.json.JSONArray
import reportdata.ReportData
import reportdata.ReportFileFilter
import settings.ReportingSettings
import sorting.ReportComparator

class CrashHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, e: Throwable) {
        // previous ends the walk when a throwable's cause is itself, which would otherwise loop
        // forever.
        var previous: Throwable? = null
        var current: Throwable? = e
        var isSdkCrash = false
        // Walk the cause chain looking for a frame that should be reported
        while (current != null && current !== previous) {
            for (stackElement in current.stackTrace) {
                if (CrashReportUtils.isReportableFrame(stackElement)) {
                    isSdkCrash = true
                    break
                }
            }
            if (isSdkCrash) break
            previous = current
            current = current.cause
        }
        if (isSdkCrash) {
            ExceptionAnalysis.analyze(e)
            ReportData(e, ReportData.Type.CrashReport).save()
        }
        // Forwarding happens whether or not a report was saved.
        defaultHandler?.uncaughtException(thread, e)
    }

    class CrashReportSender {
        fun sendPendingReports() {
            if (ReportingSettings.isDisabled()) {
                return
            }
            // A missing directory or a null listing gives an empty array, which then sends an
            // empty batch.
            val files = CrashReportUtils.getReportDirectory()?.listFiles(ReportFileFilter()) ?: arrayOf()
            val crashes = files.map { it -> ReportData(it) }
                .filter { it.isValid() }
                .sortedWith(ReportComparator(1))

            val entries = JSONArray()
            // The range ends at the smaller of size-1 and 4: 8 crashes put indices 0..4, 3 put
            // 0..2, and 0 gives the empty range 0..-1.
            for (i in 0..min(crashes.size - 1, 5 - 1)) {
                entries.put(crashes[i])
            }

            CrashReportUtils.sendReports("crash_reports", entries, ReportUploadCallback(crashes))
        }
    }

    companion object {
        val reporter = CrashReportSender()
        var instance: CrashHandler? = null
    }
}
