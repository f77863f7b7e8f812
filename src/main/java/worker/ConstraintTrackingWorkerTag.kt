/*
 * Provides the WorkManager log tag for constraint tracking, built with Logger.tagWithPrefix.
 */
package worker

import androidx.work.Logger

public object ConstraintTrackingWorkerTag {

    public val tag: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
