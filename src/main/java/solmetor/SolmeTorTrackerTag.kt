/*
 * Builds the tracker's log tag through WorkManager's Logger prefix helper.
 */
package solmetor

import androidx.work.Logger

val TAG: String = Logger.tagWithPrefix("SolmeTorTracker")
