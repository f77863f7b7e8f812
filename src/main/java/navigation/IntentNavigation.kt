package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens screens of other apps and of the system. The context is the application's, so every
 * intent starts a new task.
 */
class IntentNavigation(val context: Context) {

    fun openUrl(url: String) {
        start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openSettings() {
        start(Intent(Settings.ACTION_SETTINGS))
    }

    /** The system's details screen of this app (permissions, notifications, storage). */
    fun openAppSettings() {
        start(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
    }

    private fun start(intent: Intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
