package worker

import androidx.work.Logger as WorkLogger

public object ConstraintTrackingWorkerTag {

    /**
     * Computed once when the object is first accessed, then shared by every caller.
     */
    public val tag: String = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")
}
