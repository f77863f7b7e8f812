package crash.reporting

import crashutil.CrashReportUtils
import reportdata.ReportData

/** Deletes the sent crash reports once the batch was taken. */
class ReportUploadCallback(private val reports: List<ReportData>) : CrashReportUtils.UploadCallback {
    override fun onUploaded(success: Boolean) {
        if (success) reports.forEach { it.clear() }
    }
}
