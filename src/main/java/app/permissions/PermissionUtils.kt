package app.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.core.app.ActivityCompat
import permissions.PermissionChecker

/** The notification permission's checks, for the permission rows that ask for it. */
object PermissionUtils {
    fun isGranted(context: Context): Boolean = PermissionChecker(context).isGranted()

    /**
     * True when the system would have the app explain first (the user refused once): only from
     * Android 13, where notifications are a runtime permission, and only with an activity at hand.
     */
    fun shouldShowRationale(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false
        val activity = context.findActivity() ?: return false
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)
    }

    private tailrec fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
