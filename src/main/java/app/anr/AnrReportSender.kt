/*
 * Collects stored ANR report files through AnrFileFilter and wraps each as an AnrReport. It drops
 * invalid ones, orders the rest with AnrReportComparator, and uploads a JSON array under
 * "anr_reports". It stops when shielded or when reporting is disabled, and hands throwables to
 * CrashGuard.
 */
package app.anr

import app.errors.CrashGuard
import crashutil.CrashReportUtils
import app.reports.AnrFileFilter
import app.reports.AnrReport
import settings.ReportingSettings
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportSender {
    val sending = AtomicBoolean(false)
    /** Uploads up to five stored, valid ANR reports. */
    fun sendAnrReports() {
        if (CrashGuard.isShielded(AnrReportSender::class.java)) return
        try {
            if (ReportingSettings.isDisabled()) return

            // A missing directory or a null listing becomes an empty list. An empty array is then
            // still passed to sendReports.
            val anrReports = CrashReportUtils.getReportDirectory()?.listFiles(AnrFileFilter())
                .orEmpty()
                .map { AnrReport(it) }
                .filter { it.isValid() }
                .sortedWith(AnrReportComparator())

            val serializer = JSONArray().apply {
                // With eight valid reports, the first five in comparator order are serialized, but
                // all eight go to AnrUploadCallback.
                anrReports.take(5).forEach { put(it) }
            }

            CrashReportUtils.sendReports(
                "anr_reports",
                serializer,
                AnrUploadCallback(anrReports)
            )
        } catch (e: Throwable) {
            CrashGuard.report(AnrReportSender::class.java, e)
        }
    }
}
