package app.anr

import app.errors.CrashGuard
import app.instrument.ComposeError
import app.reports.AnrFileFilter
import app.reports.AnrReport
import app.sdk.SdkSwitches
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportSender {
    val sending = AtomicBoolean(false)
    /** Uploads up to five stored, valid ANR reports. */
    fun sendAnrReports() {
        if (CrashGuard.isCrashing(AnrReportSender::class.java)) return
        try {
            if (SdkSwitches.isDisabled()) return

            // A missing reports directory gives an empty list, and invalid files are dropped
            // before sorting.
            val anrReports = ComposeError.reportsDir()?.listFiles(AnrFileFilter())
                .orEmpty()
                .map { AnrReport(it) }
                .filter { it.isValid() }
                .sortedWith(AnrReportComparator())

            val serializer = JSONArray().apply {
                // Only the first five after sorting are serialized, but the callback gets the full
                // list.
                anrReports.take(5).forEach { put(it) }
            }

            ComposeError.upload(
                "anr_reports",
                serializer,
                AnrUploadCallback(anrReports)
            )
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(AnrReportSender::class.java, e)
        }
    }
}
