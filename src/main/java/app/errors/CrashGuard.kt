package app.errors

import reportdata.ReportData
import settings.ReportingSettings
import java.util.Collections
import java.util.WeakHashMap
import analysis.ExceptionAnalysis

/**
 * Remembers objects whose code threw. When auto-logging is enabled, the throwable is also
 * analyzed and recorded as a crash-shield report.
 */
object CrashGuard {

    @JvmField
    var enabled: Boolean = false

    @JvmField
    val shieldedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun report(source: Any, throwable: Throwable?) {
        // Nothing is recorded while disabled, so isShielded stays false for sources that throw in
        // that state.
        if (!enabled) return
        shieldedObjects.add(source)
        if (ReportingSettings.isAutoLogEnabled()) {
            ExceptionAnalysis.analyze(throwable)
            ReportData(throwable, ReportData.Type.CrashShield).save()
        }
    }

    @JvmStatic
    fun isShielded(source: Any): Boolean = source in shieldedObjects
}
