/*
 * Requests a set of Android permissions through a result contract. createIntent packs the
 * permission names into a request intent. getSynchronousResult answers without a launch when there
 * is nothing to ask. parseResult pairs the returned names with their grant flags, and the activity
 * is launched only when the synchronous answer is null.
 */
package app.activity.result

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import android.content.Context

class RequestMultiplePermissionsContract :
    ResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>,
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request yields an empty map at once, so no activity is started.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }
        val allGranted = input.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

        // A map is returned only when every permission is already granted. For example, asking for
        // CAMERA and RECORD_AUDIO with only CAMERA granted gives null, so the request must be
        // launched.
        return if (allGranted) {
            val grantState = input.associate { permission ->
                permission to true
            }
            SynchronousResult(grantState)
        } else null
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Map<String, Boolean> {
        // A cancelled result or an absent intent gives an empty map rather than failing.
        if (resultCode != Activity.RESULT_OK ||
            intent == null
        ) {
            return emptyMap()
        }

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        if (grantResults == null ||
            permissions == null
        ) {
            return emptyMap()
        }

        val results = grantResults.map { it == PackageManager.PERMISSION_GRANTED }

        // Names and flags are paired by position, and zip stops at the shorter list; with
        // duplicate names, toMap keeps the last flag.
        return permissions
            .filterNotNull()
            .zip(results)
            .toMap()
    }
}
