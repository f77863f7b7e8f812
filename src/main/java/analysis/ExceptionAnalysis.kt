package analysis

import android.util.Log
import crashutil.CrashReportUtils

/**
 * Looks at a reported throwable before its report is saved: logs the first frame of the app's own
 * code in its cause chain, the place the report is about.
 */
object ExceptionAnalysis {
    private const val TAG = "ExceptionAnalysis"

    fun analyze(e: Throwable?) {
        var current = e
        while (current != null) {
            val frame = current.stackTrace.firstOrNull { CrashReportUtils.isReportableFrame(it) }
            if (frame != null) {
                Log.w(TAG, "${current.javaClass.name} at $frame")
                return
            }
            current = current.cause.takeIf { it !== current }
        }
    }
}
