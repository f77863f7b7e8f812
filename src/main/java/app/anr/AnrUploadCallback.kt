package app.anr

import app.reports.AnrReport
import crashutil.CrashReportUtils

/** Deletes the sent ANR reports once the batch was taken. */
class AnrUploadCallback(private val reports: List<AnrReport>) : CrashReportUtils.UploadCallback {
    override fun onUploaded(success: Boolean) {
        if (success) reports.forEach { it.clear() }
    }
}
