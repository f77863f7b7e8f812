/*
 * Asks the model runner's integrity-detection task to label a condition string, and treats any
 * label other than "none" as a hit. Every failure path reports to CrashGuard and returns false,
 * and so does a shielded object.
 */
package app.flags

import app.errors.CrashGuard
import model.ModelRunner

object RuleChecker {

    @JvmField
    var checked: Boolean = false

    @JvmField
    var failed: Boolean = false

    fun checkFlag(condition: String): Boolean {
        if (CrashGuard.isShielded(this)) {
            return false
        }
        val shielded = try {
            CrashGuard.isShielded(this)
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
            return false
        }

        var tag: String? = null
        // Prediction runs only when the guard check just above says unshielded; otherwise tag
        // stays null and the result is false.
        if (!shielded) {
            try {
                val emptyState = FloatArray(30) { 0.0f }
                // A null prediction array or a null first element both become "none", so only a
                // real label other than "none" returns true, while a thrown error leaves tag null.
                tag = ModelRunner.predict(
                    ModelRunner.Task.MTML_INTEGRITY_DETECT,
                    arrayOf(emptyState),
                    arrayOf(condition)
                )?.get(0) ?: "none"
            } catch (e: Throwable) {
                try {
                    CrashGuard.report(this, e)
                } catch (e2: Throwable) {
                    CrashGuard.report(this, e2)
                    return false
                }
            }
        }

        try {
            return tag != null && "none" != tag
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
        }
        return false
    }
}
